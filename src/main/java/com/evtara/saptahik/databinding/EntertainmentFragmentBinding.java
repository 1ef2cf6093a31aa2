/*
 * Ties the shared status binding to EntertainmentFragment: setFragment routes retry taps to the
 * fragment, while StatusBinding manages visibility.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtara.saptahik.fragments.EntertainmentFragment;

/**
 * Binding of fragment_entertainment: its retry view calls the fragment's onRetryClick.
 */
public abstract class EntertainmentFragmentBinding extends StatusBinding {

    public EntertainmentFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Until this is called, retry taps do nothing; the listener keeps the fragment reference until
     * another call replaces it.
     */
    public void setFragment(final EntertainmentFragment fragment) {
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRetryClick(view);
            }
        });
    }
}
