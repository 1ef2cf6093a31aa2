/*
 * One place for the cross-fade used with Glide; each call builds new options, so no caller alters
 * a shared instance.
 */
package com.evtara.saptahik.utils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * The transition every Glide request of the app uses beside its ImageOptions.
 */
public class ImageTransitions {

    public static DrawableTransitionOptions defaultTransition() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
