/*
 * Binding for VideosFragment that extends StatusBinding directly and is concrete, so it needs no
 * separate Impl class.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtara.saptahik.fragments.VideosFragment;

/**
 * Binding of fragment_videos: its retry view calls the fragment's onRetryClick.
 */
public class FragmentVideosBinding extends StatusBinding {

    public FragmentVideosBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Until this is called, retry taps do nothing; the listener keeps the fragment reference until
     * another call replaces it.
     */
    public void setFragment(final VideosFragment fragment) {
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onRetryClick(view);
            }
        });
    }
}
