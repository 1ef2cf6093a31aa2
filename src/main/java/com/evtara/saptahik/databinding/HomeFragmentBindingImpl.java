/*
 * Concrete form of HomeFragmentBinding with no code of its own; it passes the root view up for
 * StatusBinding's lookups.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding that DataBinderMapperImpl creates for HomeFragmentBinding's layout.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    public HomeFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
