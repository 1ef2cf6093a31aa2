/*
 * Binds ForceUpdateActivity's version label and sends clicks on the update button to its btnUpdate
 * method; unbind clears both.
 */
package com.evtara.saptahik.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
    private ForceUpdateActivity target;
    private View updateButtonView;

    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target, View source) {
        this.target = target;
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'tvVersionName'", TextView.class);
        // The button has no field on the activity and only its listener is bound, so this
        // reference is what unbind uses to detach it.
        updateButtonView = Utils.findRequiredView(source, R.id.btnUpdate, "method 'btnUpdate'");
        updateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnUpdate();
            }
        });
    }

    @Override
    public void unbind() {
        ForceUpdateActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionName = null;

        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
