/*
 * Base activity that posts a ShowAdEvent on the default EventBus each time a subclass screen is
 * created.
 */
package com.evtara.saptahik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the detail screens. Creating one asks MainActivity for an interstitial, which shows when
 * the user comes back to the main screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change, so a
        // recreated screen posts the event again.
        EventBus.getDefault().post(new MainActivity.ShowAdEvent());
    }
}
