/*
 * Resolves a layout resource id and an inflated root view to the matching data-binding class for
 * five fragment layouts, and maps root tags back to layout ids. getDataBinder first turns the
 * layout id into a small case number through LAYOUT_IDS, then checks the root view's tag before it
 * builds the binding. getLayoutId runs the same tag strings in reverse. Layouts not handled here
 * end in null or 0, and collectDependencies returns the base adapters mapper so that it can be
 * asked as well.
 */
package com.evtara.saptahik;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.evtara.saptahik.databinding.EntertainmentFragmentBindingImpl;
import com.evtara.saptahik.databinding.HomeFragmentBindingImpl;
import com.evtara.saptahik.databinding.FragmentModelBinding;
import com.evtara.saptahik.databinding.FragmentTrendingBinding;
import com.evtara.saptahik.databinding.FragmentVideosBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding cases handled below
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(R.layout.fragment_entertainment, 1);
        LAYOUT_IDS.put(R.layout.fragment_home, 2);
        LAYOUT_IDS.put(R.layout.fragment_model, 3);
        LAYOUT_IDS.put(R.layout.fragment_trending, 4);
        LAYOUT_IDS.put(R.layout.fragment_videos, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so any layout id outside the
        // five registered ones gives 0 and the method ends with null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout the view was inflated from. An untagged root fails with an
            // exception instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_entertainment_0".equals(tag)) {
                        return new EntertainmentFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_entertainment is invalid. Received: " + tag);
                // Example: R.layout.fragment_home maps to 2, so only a root tagged
                // "layout/fragment_home_0" gets a HomeFragmentBindingImpl. Any other tag, such as
                // another layout's, raises IllegalArgumentException naming the tag received.
                case 2:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_model_0".equals(tag)) {
                        return new FragmentModelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_model is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_trending_0".equals(tag)) {
                        return new FragmentTrendingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_videos_0".equals(tag)) {
                        return new FragmentVideosBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload never builds a binding for any of the five layouts. It can only report a
        // missing tag on the first view of a known layout.
        if (views == null || views.length == 0) {
            return null;
        }
        // Returns null both for unknown layouts and for a tagged first view. The exception below
        // is reached only when the layout is known and views[0] has no tag.
        if (LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // The reverse of the tag check above: a "_0" root tag gives its layout id, anything else 0.
        if (tag == null) {
            // A null tag cannot match any case, and a switch on a null String would throw, so 0 is
            // returned first.
            return 0;
        }
        switch (tag) {
            case "layout/fragment_entertainment_0":
                return R.layout.fragment_entertainment;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_model_0":
                return R.layout.fragment_model;
            case "layout/fragment_trending_0":
                return R.layout.fragment_trending;
            case "layout/fragment_videos_0":
                return R.layout.fragment_videos;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // There is no BR class, so no id is known here.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Fully qualified because the dependency has the same simple name as this class.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
