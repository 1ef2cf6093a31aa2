package com.evtara.saptahik.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.support.v4.app.p;

import com.evtara.saptahik.fragments.MainModelFragment;

import java.util.List;

import unnamed.FeaturedModelItem;

public class MainModelPagerAdapter extends p {

    private List<FeaturedModelItem> items;

    public MainModelPagerAdapter(k fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return MainModelFragment.newInstance(items.get(position).getItemData(), items.get(position).getItemData());
    }

    public void setItems(List<FeaturedModelItem> items) {
        this.items = items;
        c();
    }


    @Override
    public int b() {
        return items == null ? 0 : items.size();
    }

    // Item position is always "none" so every page is recreated when the data changes
    @Override
    public int a(Object object) {
        return -2;
    }
}
