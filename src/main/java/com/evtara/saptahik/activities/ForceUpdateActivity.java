/*
 * Blocking update screen that shows the installed version name and opens the app's store listing.
 * ButterKnife fills the bound view from the inflated layout, and btnUpdate builds both store links
 * from the running package name.
 */
package com.evtara.saptahik.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.saptahik.R;

/**
 * Shown instead of the main screen when the app is older than the server's minimum version. It is
 * started with CLEAR_TASK, so Back leaves the app.
 */
public class ForceUpdateActivity extends AppCompatActivity {

    @BindView(R.id.versionName)
    TextView tvVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        // Must follow setContentView, because binding looks the view up in the inflated layout;
        // called earlier, tvVersionName stays null and the next line throws.
        ButterKnife.bind(this);

        // MainActivity hands the version name in under its own simple class name.
        tvVersionName.setText(getIntent().getStringExtra(MainActivity.class.getSimpleName()));
    }

    public void btnUpdate() {
        String packageName = getPackageName();
        // The market scheme opens the store app; if no activity handles it,
        // ActivityNotFoundException switches to the web listing for the same package id.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
