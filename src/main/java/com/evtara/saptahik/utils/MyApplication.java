/*
 * Application subclass that stores itself in a static field when constructed, so static code such
 * as AppUtils.dpToPx and ApiCallback can reach a Context. onCreate starts Crashlytics, enables
 * vector drawables from resources, initialises Mobile Ads with the admob_app_id string and
 * requests ads through AdService.
 */
package com.evtara.saptahik.utils;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.evtara.saptahik.R;
import com.evtara.saptahik.apiservice.AdService;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        MobileAds.initialize(this,getString(R.string.admob_app_id));
        AdService.getAds();

    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Runs before onCreate, so getInstance already returns this object by then.
     */
    public MyApplication() {
        instance = this;
    }
}
