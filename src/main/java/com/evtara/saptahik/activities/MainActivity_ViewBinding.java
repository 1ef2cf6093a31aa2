package com.evtara.saptahik.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import unnamed.ButterKnifeUtils;

/**
 * Binds the tabs, the pager and the banner container, with no click handlers. Id viewPagerMain
 * maps to field viewPager.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.tabLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPager'", ViewPager.class);
        target.bannerAdContainer = ButterKnifeUtils.findRequiredViewAsType(source, R.id.bannerAdContainer, "field 'bannerAdContainer'", FrameLayout.class);
    }
}
