/*
 * Shows one article chosen by the show_id extra. onCreate starts an ArticleDetailService request,
 * and the reply arrives as an EventBus event on the main thread that fills the header views and
 * the related-articles list. The list's adapter receives the article itself, an empty-string
 * spacer and the related articles, in that order, and its click and share listeners index into
 * that same list. Banner ads come from AdService success events and from a connectivity receiver
 * that asks for fresh ads when the network returns. Related-article clicks replace this screen
 * with a new instance, and banner-image clicks open ModelDetailActivity.
 */
package com.evtara.saptahik.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtara.saptahik.R;
import com.evtara.saptahik.adapter.ArticleDetailAdapter;
import com.evtara.saptahik.apiservice.AdService;
import com.evtara.saptahik.apiservice.ArticleDetailService;
import com.evtara.saptahik.utils.AppUtils;
import com.evtara.saptahik.utils.ImageTransitions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.views.BannerAdView;
import com.evtara.saptahik.models.FeaturedModelItem;
import com.evtara.saptahik.utils.ImageOptions;
import com.evtara.saptahik.listeners.OnRelatedArticleClickListener;
import com.evtara.saptahik.listeners.OnRelatedShareListener;
import com.evtara.saptahik.models.RelatedArticleItem;

public class ArticleDetailActivity extends BaseActivity {

    /**
     * Id of the article being shown, read once from the launching intent. It is an empty string
     * when the extra is absent.
     */
    private String showId;
    private ArticleDetailAdapter relatedAdapter;
    /**
     * Share URL of the loaded article. It stays empty until the success event arrives, so sharing
     * before then passes an empty string.
     */
    private String shareLink = "";
    /**
     * Lets the connectivity receiver skip its first online broadcast. Only that first online event
     * clears it.
     */
    private boolean isFirstConnectivityEvent = true;
    private BannerAdView bannerAd;
    private String bannerImageUrl = "";
    /**
     * Featured model ids of the loaded article. They stay empty until the success event;
     * bannerClicked checks for both null and empty before using them.
     */
    private String[] featuredModelIds = {};
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAuthorName)
    TextView tvAuthorName;
    @BindView(R.id.view)
    View redLine;
    @BindView(R.id.tvPublicDate)
    TextView tvPublicDate;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.bannerAdContainer)
    FrameLayout bannerAdContainer;
    @BindView(R.id.tvVerticalView)
    TextView tvVerticalView;
    @BindView(R.id.rvRelated)
    RecyclerView rvRelated;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detail_layout);

        // Views are bound before registering with EventBus because registration delivers sticky ad
        // events at once, and the ad handler uses bannerAdContainer.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        Bundle bundle = getIntent().getExtras();

        showId = bundle.getString("show_id", "");

        relatedAdapter = new ArticleDetailAdapter();
        // The result comes back later through articleDetailSuccessEvent or
        // articleDetailErrorEvent, which both hide the progress bar shown next.
        ArticleDetailService.getArticlesDetail(showId);
        progressBar.setVisibility(View.VISIBLE);
        registerConnectivityReceiver();

        rvRelated.setLayoutManager(new LinearLayoutManager(this));
        rvRelated.setAdapter(relatedAdapter);
        relatedAdapter.setItemClickListener(new OnRelatedArticleClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions 0 and 1 hold the article and the spacer string. This cast therefore
                // expects only related-article rows, from index 2 on, to report clicks.
                RelatedArticleItem relatedArticleItem = (RelatedArticleItem) relatedAdapter.getItems().get(position);
                reopenWithShowId(relatedArticleItem.getShowId());
            }
        });

        relatedAdapter.setShareListener(new OnRelatedShareListener() {
            @Override
            public void onShareClick(int position) {
                if (relatedAdapter != null && rvRelated != null) {
                    // Shares only while the list has at least one row on screen. The item is
                    // looked up by adapter position, not by child index.
                    if (rvRelated.getChildCount() > 0) {
                        final RelatedArticleItem articleItem = (RelatedArticleItem) relatedAdapter.getItems().get(position);
                        AppUtils.shareText(ArticleDetailActivity.this, articleItem.getShareUrl());
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void articleDetailErrorEvent(ArticleDetailService.ArticleDetailErrorEvent event) {

        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void articleDetailSuccessEvent(ArticleDetailService.ArticleDetailSuccessEvent event) {

        progressBar.setVisibility(View.GONE);

        // A null response only hides the progress bar; the header and the list keep their empty
        // initial state.
        if (event.getResponse() != null) {
            rvRelated.setVisibility(View.VISIBLE);

            // Kept for bannerClicked, which opens the featured models behind the banner image.
            featuredModelIds = event.getResponse().getArticle().getFeaturedModels();
            tvTitle.setText(event.getResponse().getArticle().getTitle());
            tvPublicDate.setText(AppUtils.fromHtml(event.getResponse().getArticle().getPublishedDate()));
            redLine.setVisibility(View.VISIBLE);
            bannerImageUrl = event.getResponse().getArticle().getImageUrl();

            // The separator between author and date shows only when both are non-null and
            // non-empty. An article with an author but no date hides it.
            if (event.getResponse().getArticle().getAuthorName() != null && !event.getResponse().getArticle().getAuthorName().isEmpty()
                    && event.getResponse().getArticle().getPublishedDate() != null && !event.getResponse().getArticle().getPublishedDate().isEmpty()) {
                tvVerticalView.setVisibility(View.VISIBLE);
            } else {
                tvVerticalView.setVisibility(View.GONE);
            }
            tvAuthorName.setText(event.getResponse().getArticle().getAuthorName());
            // Used by the share button, and copied into every FeaturedModelItem that
            // openFeaturedModels builds.
            shareLink = event.getResponse().getArticle().getShareUrl();
            Glide.with(this)
                    .load(event.getResponse().getArticle().getImageUrl())
                    .apply(ImageOptions.defaultOptions())
                    .transition(ImageTransitions.defaultTransition())
                    .into(ivBanner);

            // Adapter list layout: with two related articles the list is [article, "", related1,
            // related2], four items. The click and share listeners use these same indexes.
            List<Object> articleDetailDataList = new ArrayList<>();
            articleDetailDataList.add(event.getResponse().getArticle());
            articleDetailDataList.add("");
            articleDetailDataList.addAll(event.getResponse().getRelatedArticles());
            relatedAdapter.setItems(articleDetailDataList);

        }
    }

    private void registerConnectivityReceiver() {
        // CONNECTIVITY_CHANGE is a sticky broadcast, so the receiver usually gets one call right
        // after registering. That call is the first event skipped below.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterConnectivityReceiver() {
        // Must pair with the single registration in onCreate. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
    }

    // Reloads ads when the network comes back; the first broadcast is ignored
    final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Trace: an offline first broadcast hides the ads and leaves the flag set. The next
            // online broadcast then only clears the flag, and ads are requested from the second
            // online broadcast on.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                if (!isFirstConnectivityEvent) {
                    AdService.getAds();
                    bannerAdContainer.setVisibility(View.VISIBLE);
                } else {
                    isFirstConnectivityEvent = false;
                }
            } else {
                // Going offline drops the banner views; a later AdSuccessEvent builds them again.
                bannerAdContainer.setVisibility(View.GONE);
                bannerAdContainer.removeAllViews();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdSuccessEvent event) {
        AdService.Ads ad = event.getAds();
        // Because delivery is sticky, an ad result posted before this screen registered still
        // arrives here. Any previous banner is destroyed before it is replaced, so the old one
        // does not stay attached to the container.
        if (ad != null) {
            bannerAdContainer.setVisibility(View.VISIBLE);
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            // MainActivity passes "homePage" in this position instead of "detailPage".
            bannerAd = new BannerAdView(bannerAdContainer, ad, "detailPage");
        }
    }

    /**
     * Ad errors are received without any action, and the container stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdErrorEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // bannerAd is null until the first AdSuccessEvent, so resume and pause are skipped before
        // then.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before the activity's own pause runs.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        bannerAdContainer = null;
        // Balances registerConnectivityReceiver in onCreate.
        unregisterConnectivityReceiver();
    }

    @OnClick(R.id.tvBack)
    public void backPressed() {
        onBackPressed();
    }

    @OnClick(R.id.tvShare)
    public void shareUrl() {
        AppUtils.shareText(this, shareLink);
    }

    @OnClick(R.id.ivBanner)
    public void bannerClicked() {
        // Does nothing until the article has loaded featured model ids, and also when the array is
        // null or empty.
        if (!(featuredModelIds == null) && !(featuredModelIds.length == 0)) {
            openFeaturedModels(featuredModelIds);
        }
    }

    private void openFeaturedModels(String[] featuredModelIds) {
        ArrayList<FeaturedModelItem> items = new ArrayList<>();
        // Example: ids {"7", "9"} give two FeaturedModelItems, each with its own id and the same
        // article shareLink.
        for (int i = 0; i < featuredModelIds.length; i++) {
            items.add(new FeaturedModelItem(featuredModelIds[i], shareLink));
        }
        Intent mIntent = new Intent(this, ModelDetailActivity.class);
        // The extra key "Featured Model" contains a space, and the receiving side must use the
        // same string.
        mIntent.putParcelableArrayListExtra("Featured Model", items);
        startActivity(mIntent);
    }

    private void reopenWithShowId(String showId) {
        Intent detailIntent = new Intent(this, ArticleDetailActivity.class);
        detailIntent.putExtra("show_id", showId);
        startActivity(detailIntent);
        // finish removes this screen, so following related articles replaces detail screens
        // instead of stacking them.
        finish();
    }
}
