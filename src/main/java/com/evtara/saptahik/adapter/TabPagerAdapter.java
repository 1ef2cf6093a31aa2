/*
 * Supplies the five top-level tab fragments and their titles to a view pager, building each
 * fragment from its position. instantiateItem records whichever fragment the state adapter hands
 * back, whether newly built or restored, as a weak reference by position. destroyItem drops that
 * entry, so the map only holds pages that are currently attached.
 */
package com.evtara.saptahik.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.evtara.saptahik.fragments.EntertainmentFragment;
import com.evtara.saptahik.fragments.HomeFragment;
import com.evtara.saptahik.fragments.ModelFragment;
import com.evtara.saptahik.fragments.TrendingFragment;
import com.evtara.saptahik.fragments.VideosFragment;

import java.lang.ref.WeakReference;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by page position; weak references let a destroyed fragment be collected even while an
     * entry still exists.
     */
    private SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    /**
     * Shared static array: its length sets the tab count, and its order must match the cases in
     * getItem.
     */
    public static String[] tabTitles = new String[]{"गृह पृष्ठ", "रोमाञ्चक", "मोडल", "भिडियोहरु ", "लोकप्रिय"};

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;
        // A position outside 0–4 falls through and returns null; getCount keeps the pager inside
        // that range.
        switch (position) {
            case 0: //Home Tab
                f = new HomeFragment();
                break;
            case 1://Entertainment
                f = new EntertainmentFragment();
                break;
            case 2: //Model
                f = new ModelFragment();
                break;
            case 3: //Video
                f = new VideosFragment();
                break;
            case 4: //Trending
                f = new TrendingFragment();
        }
        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded after super, so a fragment restored from saved state is stored as well as a
        // newly built one.
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentRefs.remove(position);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
