/*
 * Builds an ImageView in the given container from an AdService.Ads entry. It picks the size set
 * for the page, removes whatever the container held, and loads the image that matches the screen
 * width. When the ad has no images, or no set for the page, it returns early: the container is
 * left untouched and imageView stays null, which destroy treats as nothing to do. resume and pause
 * do nothing; destroy detaches the view and clears its request.
 */
package com.evtara.saptahik.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtara.saptahik.apiservice.AdService;
import com.evtara.saptahik.utils.AppUtils;
import com.evtara.saptahik.utils.ImageOptions;

/**
 * The house-ad banner: the page's image in the size that fits the screen width, shown in the given
 * container; a tap opens the ad's url. page is "homePage" or "detailPage".
 */
public class BannerAdView {

    private FrameLayout container;
    private ImageView imageView;

    public BannerAdView(FrameLayout container, AdService.Ads ad, String page) {
        this.container = container;
        // With no images, nothing is added and the container keeps its current views.
        if (ad.getImages() == null) {
            return;
        }

        AdService.ImageSize sizes = null;
        String pageUrl = null;
        // A page name other than the two checked here, or a missing set for it, leaves sizes null
        // and ends the constructor below.
        if ("homePage".equals(page) && ad.getImages().getHomepage() != null) {
            sizes = ad.getImages().getHomepage();
            pageUrl = ad.getImages().getHomepage().getUrl();
        } else if ("detailPage".equals(page) && ad.getImages().getDetailpage() != null) {
            sizes = ad.getImages().getDetailpage();
            pageUrl = ad.getImages().getDetailpage().getUrl();
        }
        if (sizes == null) {
            return;
        }
        // The page set's own url wins; a null or empty one falls back to the ad's general url.
        final String clickUrl = pageUrl != null && !pageUrl.isEmpty() ? pageUrl : ad.getUrl();

        imageView = new ImageView(container.getContext());
        imageView.setAdjustViewBounds(true);
        // Full width with adjustViewBounds lets the height follow the image's shape: a 320x50
        // image on a 360dp-wide container comes out about 56dp tall.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no url does nothing.
                if (clickUrl == null || clickUrl.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app can open the url, the exception is swallowed and the tap is ignored.
                try {
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        // Clears what the container held before, so building again on the same container leaves
        // only the newest banner.
        container.removeAllViews();
        container.addView(imageView);
        Glide.with(container.getContext())
                .load(imageUrlForScreen(sizes))
                .apply(ImageOptions.getOptions(false))
                .into(imageView);
    }

    /**
     * Picks the widest image that the screen width (in dp) holds: below 480dp 320x50, below 640dp
     * 480x75, below 960dp 640x100, else 960x150.
     */
    private static String imageUrlForScreen(AdService.ImageSize sizes) {
        // For example, if pxToDp gives 360 for the screen width, the first branch returns the
        // 320x50 image; 700 would give the 640x100 one.
        float widthDp = AppUtils.pxToDp(AppUtils.getScreenWidth());
        if (widthDp < 480) {
            return sizes.getImage_320x50();
        } else if (widthDp < 640) {
            return sizes.getImage_480x75();
        } else if (widthDp < 960) {
            return sizes.getImage_640x100();
        }
        return sizes.getImage_960x150();
    }

    public void resume() {
        // Glide resumes the request with the activity's lifecycle; nothing else runs.
    }

    public void pause() {
        // Glide pauses the request with the activity's lifecycle; nothing else runs.
    }

    public void destroy() {
        // A second call, or a call after the constructor returned early, finds imageView null and
        // returns.
        if (imageView == null) {
            return;
        }
        container.removeView(imageView);
        // The activity may already be destroyed here, so the request is cleared through the
        // application context (Glide refuses a destroyed activity).
        Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
        imageView = null;
    }
}
