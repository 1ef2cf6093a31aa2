/*
 * Ties the shared status binding to HomeFragment; it stays abstract, and HomeFragmentBindingImpl
 * is the class that gets instantiated.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtara.saptahik.fragments.HomeFragment;

/**
 * Binding of fragment_home: its retry view calls the fragment's onRetryClick.
 */
public abstract class HomeFragmentBinding extends StatusBinding {

    public HomeFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Until this is called, retry taps do nothing; the listener keeps the fragment reference until
     * replaced.
     */
    public void setFragment(final HomeFragment fragment) {
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRetryClick(view);
            }
        });
    }
}
