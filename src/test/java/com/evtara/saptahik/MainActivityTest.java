package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.evtara.saptahik.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsFiveTabsAndOpensTheGivenOne() {
        MainActivity activity = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("गृह पृष्ठ", tabs.getTabAt(0).getText().toString());
        assertEquals("लोकप्रिय", tabs.getTabAt(4).getText().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPagerMain)).getCurrentItem());
    }
}
