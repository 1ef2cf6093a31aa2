/*
 * Backs a view pager with one MainModelFragment per featured item. setItems swaps the list, and
 * because getItemPosition always answers POSITION_NONE, every page is rebuilt from the new list.
 */
package com.evtara.saptahik.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evtara.saptahik.fragments.MainModelFragment;

import java.util.List;

import com.evtara.saptahik.models.FeaturedModelItem;

public class MainModelPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until setItems is first called; getCount treats null as an empty pager, so no page is
     * requested before then.
     */
    private List<FeaturedModelItem> items;

    public MainModelPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MainModelFragment.newInstance(items.get(position).getImageUrl(), items.get(position).getImageUrl());
    }

    public void setItems(List<FeaturedModelItem> items) {
        this.items = items;
        // Makes the pager query getCount and getItemPosition again for the new list.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    // Item position is always "none" so every page is recreated when the data changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
