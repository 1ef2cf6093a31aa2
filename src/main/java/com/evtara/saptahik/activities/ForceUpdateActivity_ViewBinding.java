package com.evtara.saptahik.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;

/**
 * Binds ForceUpdateActivity's version label and sends update-button clicks to its btnUpdate
 * method.
 */
public class ForceUpdateActivity_ViewBinding implements Unbinder {
    private ForceUpdateActivity target;
    private View updateButtonView;

    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target, View source) {
        this.target = target;
        target.tvVersionName = ButterKnifeUtils.findRequiredViewAsType(source, R.id.versionName, "field 'tvVersionName'", TextView.class);
        // Only the click is bound. No field keeps this button.
        updateButtonView = ButterKnifeUtils.findRequiredView(source, R.id.btnUpdate, "method 'btnUpdate'");
        updateButtonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                target.btnUpdate();
            }
        });
    }
}
