/*
 * Concrete form of ModelFragmentBinding with no code of its own; it passes the root view up for
 * StatusBinding's lookups.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding that DataBinderMapperImpl creates for ModelFragmentBinding's layout.
 */
public class FragmentModelBinding extends ModelFragmentBinding {

    public FragmentModelBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
