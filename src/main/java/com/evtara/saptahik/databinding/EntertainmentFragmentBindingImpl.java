/*
 * Concrete binding that adds nothing; its constructor only passes the component and root view up,
 * where StatusBinding finds the status views.
 */
package com.evtara.saptahik.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The binding that DataBinderMapperImpl creates for EntertainmentFragmentBinding's layout.
 */
public class EntertainmentFragmentBindingImpl extends EntertainmentFragmentBinding {

    public EntertainmentFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
