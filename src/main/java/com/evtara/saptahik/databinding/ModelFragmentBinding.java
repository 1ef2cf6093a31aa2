/*
 * Ties the shared status binding to ModelFragment; it stays abstract, and FragmentModelBinding is
 * the concrete class that gets instantiated.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtara.saptahik.fragments.ModelFragment;

/**
 * Binding of fragment_model: its retry view calls the fragment's onRetryClick.
 */
public abstract class ModelFragmentBinding extends StatusBinding {

    public ModelFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Until this is called, retry taps do nothing; the listener keeps the fragment reference until
     * another call replaces it.
     */
    public void setFragment(final ModelFragment fragment) {
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRetryClick(view);
            }
        });
    }
}
