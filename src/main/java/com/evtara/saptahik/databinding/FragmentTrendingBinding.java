/*
 * Binding for TrendingFragment that extends StatusBinding directly and is concrete, so it needs no
 * separate Impl class.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtara.saptahik.fragments.TrendingFragment;

/**
 * Binding of fragment_trending: its retry view calls the fragment's onRetryClick.
 */
public class FragmentTrendingBinding extends StatusBinding {

    public FragmentTrendingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Until this is called, retry taps do nothing; the listener keeps the fragment reference until
     * another call replaces it.
     */
    public void setFragment(final TrendingFragment fragment) {
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRetryClick(view);
            }
        });
    }
}
