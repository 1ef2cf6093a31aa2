package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for a Mobile Ads interstitial (an ad service, not rebuilt). It fetches nothing: loadAd
 * reports the ad loaded at once, and show() counts the showing and uses the ad up, so that the
 * app's own request-then-show flow runs.
 */
public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;
    private int timesShown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub reports the ad loaded at once, on the caller's thread, while the real SDK fetches
     * the ad over the network and calls onAdLoaded later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            timesShown++;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }

    public int getTimesShown() {
        return timesShown;
    }
}
