/*
 * Starts the app as a launcher would: it finds the package's launch Intent, loads the activity
 * class it names, sets that activity up, gives it about five seconds to get its answers, then
 * prints each tab's list as text. It makes no assertions and does not start ApiServer itself, so
 * whatever answers at the configured address is what gets shown.
 */
package com.evtara.saptahik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The README's start: does the host's part, starting the launcher activity as Android would, and
 * prints what the screen shows once the server has answered. Not run by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity and its Intent, as the system would send them.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
        // 100 rounds of a 50 ms sleep and 50 ms of looper time give about five seconds of both
        // real and looper time.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Counts only fragments that have a view, on the assumption that their order matches the
        // tabs.
        int position = 0;
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) {
                continue;
            }
            RecyclerView list = findList(fragment.getView());
            // The count is the adapter's total, while the rows printed below are only those laid
            // out on the 1600dp-high screen.
            System.out.println("== " + tabs.getTabAt(position++).getText() + " (" + list.getAdapter().getItemCount() + " rows)");
            for (int row = 0; row < list.getChildCount(); row++) {
                StringBuilder line = new StringBuilder();
                texts(list.getChildAt(row), line);
                // A row with no visible text, such as an image row, prints as "(picture)".
                System.out.println("  - " + (line.length() == 0 ? "(picture)" : line));
            }
        }
    }

    /**
     * Depth-first search; returns the first RecyclerView found, or null when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of visible TextViews with " · "; hidden ones, like a GONE category label, are
     * left out.
     */
    private static void texts(View view, StringBuilder line) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            line.append(line.length() == 0 ? "" : " · ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), line);
            }
        }
    }
}
