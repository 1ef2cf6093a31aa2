package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads listener: told when an ad has loaded and when it opens.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
