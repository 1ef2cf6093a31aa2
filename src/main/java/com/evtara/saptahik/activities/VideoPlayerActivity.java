/*
 * Plays a YouTube embed page in a WebView with JavaScript enabled, and destroys the WebView along
 * with the activity.
 */
package com.evtara.saptahik.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evtara.saptahik.R;

/**
 * Plays the YouTube video whose id comes in the "id" extra, through its embed page in a WebView.
 */
public class VideoPlayerActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // With no extra, the concatenation below yields a url that ends in "null".
        String id = getIntent().getStringExtra("id");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://www.youtube.com/embed/" + id);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the page stops and the view's resources are
        // released.
        webView.destroy();
        super.onDestroy();
    }
}
