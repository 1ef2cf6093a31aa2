package com.google.android.gms.ads;

/**
 * Stand-in for a Mobile Ads request (an ad service, not rebuilt): it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        /**
         * The device id is ignored here, while the real builder records it so that this device
         * receives test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
