/*
 * Shows a model's pictures in a ViewPager, taking the pages either from the intent or from
 * ModelDetailService, whose success and error events come back over EventBus on the main thread.
 * onCreate registers for events before it starts any fetch, and onDestroy unregisters. The items
 * field and the adapter hold the same list, so the share button reads the current page's share
 * text by the pager's position.
 */
package com.evtara.saptahik.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evtara.saptahik.R;
import com.evtara.saptahik.adapter.MainModelPagerAdapter;
import com.evtara.saptahik.apiservice.ModelDetailService;
import com.evtara.saptahik.fragments.MainModelFragment;
import com.evtara.saptahik.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.models.FeaturedModelItem;

/**
 * Pages through a model's pictures: the "Featured Model" list handed in, or the model fetched by
 * "show_id" when a notification opens the screen. A tap on a page shows or hides the top bar.
 */
public class ModelDetailActivity extends BaseActivity {

    private ViewPager viewPager;
    private View topBar;
    private ProgressBar progressBar;
    private MainModelPagerAdapter adapter;
    /**
     * Starts empty rather than null, so a share tap before any data arrives does nothing instead
     * of failing.
     */
    private List<FeaturedModelItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_detail);
        // Registered before the fetch below is started, so the reply to that fetch has a
        // subscriber waiting.
        EventBus.getDefault().register(this);

        viewPager = findViewById(R.id.viewPager);
        topBar = findViewById(R.id.topBar);
        progressBar = findViewById(R.id.progressBar);

        adapter = new MainModelPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check stops a share before data loads; the pager index matches items
                // because showItems gives the adapter this same list.
                if (!items.isEmpty()) {
                    AppUtils.shareText(ModelDetailActivity.this, items.get(viewPager.getCurrentItem()).getShareText());
                }
            }
        });

        // Screens in the app hand the pages in; a notification hands only the model's id.
        ArrayList<FeaturedModelItem> featuredModels = getIntent().getParcelableArrayListExtra("Featured Model");
        String showId = getIntent().getStringExtra("show_id");
        // The handed-in list wins when both extras are present; with neither, no pages load and no
        // request is made.
        if (featuredModels != null) {
            showItems(featuredModels);
        } else if (showId != null) {
            progressBar.setVisibility(View.VISIBLE);
            ModelDetailService.getModelDetail(showId);
        }
    }

    /**
     * Keeps the adapter and the share button on one list instance, so their indexes agree.
     */
    private void showItems(List<FeaturedModelItem> list) {
        items = list;
        adapter.setItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modelDetailSuccessEvent(ModelDetailService.ModelDetailSuccessEvent event) {
        progressBar.setVisibility(View.GONE);
        // A null response or a null picture list only hides the progress bar and leaves the pages
        // as they were.
        if (event.getResponse() != null && event.getResponse().getFeaturedModels() != null) {
            showItems(event.getResponse().getFeaturedModels());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modelDetailErrorEvent(ModelDetailService.ModelDetailErrorEvent event) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewTapEvent(MainModelFragment.ViewTapEvent event) {
        // Each tap on a page flips the bar between visible and gone.
        topBar.setVisibility(topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered so that no later event reaches the views of a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
