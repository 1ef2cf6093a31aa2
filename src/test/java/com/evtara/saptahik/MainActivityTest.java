/*
 * Tests the work the main screen does at start: its tabs, the version check, registering the
 * device, banner ads that follow connectivity broadcasts, and an interstitial shown on return from
 * a detail screen. Version outcomes are driven two ways, by restarting the server with a changed
 * min_supported_version or by posting AppVersionSuccessEvent straight to the default EventBus.
 * Registration is read back from ApiServer.registrations(), the forms the server received.
 */
package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.activities.ForceUpdateActivity;
import com.evtara.saptahik.activities.MainActivity;
import com.evtara.saptahik.apiservice.AppVersionService;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

public class MainActivityTest extends AppTestCase {

    /**
     * The int extra "position" picks the tab the pager opens on.
     */
    private static Intent main(int position) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", position);
    }

    @Test
    public void startShowsFiveTabsAndOpensTheGivenOne() {
        MainActivity activity = launch(MainActivity.class, main(3));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("गृह पृष्ठ", tabs.getTabAt(0).getText().toString());
        assertEquals("लोकप्रिय", tabs.getTabAt(4).getText().toString());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPagerMain)).getCurrentItem());
    }

    @Test
    public void aMinimumAboveTheVersionCodeReplacesTheMainScreenWithTheUpdateScreen() throws Exception {
        // A minimum of 11 is above the app's version code of 10, the code sent at registration, so
        // the main screen finishes and starts ForceUpdateActivity.
        startServer(changedData(data -> data.getAsJsonObject("version").addProperty("min_supported_version", "11")));
        MainActivity activity = launch(MainActivity.class, main(0));
        waitFor(activity::isFinishing);
        Intent update = nextStarted();
        assertEquals(ForceUpdateActivity.class.getName(), update.getComponent().getClassName());

        // The update screen is started from the Intent the main screen sent, so it gets whatever
        // extras that Intent carried.
        ForceUpdateActivity screen = launch(ForceUpdateActivity.class, update);
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.versionName)).getText().toString());
        click(screen.findViewById(R.id.btnUpdate));
        // The update button opens the store page for the app's package id.
        assertEquals("market://details?id=com.evtara.saptahik", nextStarted().getDataString());
    }

    @Test
    public void aMinimumBelowOrEqualOrNotANumberKeepsTheApp() {
        MainActivity activity = launch(MainActivity.class, main(0));
        // "1" is below the version code 10, "10" equals it and "ten" is not a number; none of them
        // may finish the screen.
        for (String minimum : new String[]{"1", "10", "ten"}) {
            AppVersionService.VersionDetail detail = new Gson().fromJson(
                    "{\"version_name\":\"2.0\",\"min_supported_version\":\"" + minimum + "\"}", AppVersionService.VersionDetail.class);
            // The event skips the server; idle lets the main-thread subscriber handle it before
            // the check.
            EventBus.getDefault().post(new AppVersionService.AppVersionSuccessEvent(detail));
            idle();
            assertFalse(minimum, activity.isFinishing());
        }
    }

    @Test
    public void startRegistersTheDeviceTokenAndVersionCode() {
        launch(MainActivity.class, main(0));
        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> {
            List<Map<String, String>> forms = ApiServer.registrations();
            // Looks at the newest form, and only accepts it when it carries this device's token.
            return !forms.isEmpty() && token.equals(forms.get(forms.size() - 1).get("device_token"));
        });
        Map<String, String> form = ApiServer.registrations().get(ApiServer.registrations().size() - 1);
        // app_version is the version code, 10, sent as text.
        assertEquals("10", form.get("app_version"));
        assertEquals("device_register", form.get("action"));
    }

    @Test
    public void bannersShowOnMainAndArticleScreensHideOffLineAndReloadOnLine() {
        MainActivity activity = launch(MainActivity.class, main(0));
        FrameLayout banner = activity.findViewById(R.id.bannerAdContainer);
        // The banner is ready once the container holds one ad view and is shown.
        waitFor(() -> banner.getChildCount() == 1 && banner.getVisibility() == View.VISIBLE);
        banner.getChildAt(0).performClick();
        assertEquals("https://saptahik.example/subscribe?from=home", nextStarted().getDataString());

        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the off-line step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // No active network counts as off line: the banner is hidden and its ad view removed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        // Restoring the network and broadcasting again loads a new ad.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> banner.getChildCount() == 1 && banner.getVisibility() == View.VISIBLE);

        ArticleDetailActivity article = launch(ArticleDetailActivity.class,
                new Intent(app, ArticleDetailActivity.class).putExtra("show_id", "1001"));
        FrameLayout articleBanner = article.findViewById(R.id.bannerAdContainer);
        // The article screen shows its banner at once, with its own address ending "from=detail".
        assertEquals(1, articleBanner.getChildCount());
        articleBanner.getChildAt(0).performClick();
        assertEquals("https://saptahik.example/subscribe?from=detail", nextStarted().getDataString());
    }

    @Test
    public void openingADetailScreenShowsTheInterstitialWhenTheMainScreenResumes() throws Exception {
        MainActivity activity = launch(MainActivity.class, main(0));
        // interstitialAd is private, so it is read by reflection.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(activity);
        ActivityController<MainActivity> controller = controller(activity);
        // The main screen is paused and stopped before the detail screen opens, as when the user
        // leaves it; no interstitial is loaded yet.
        controller.pause().stop();
        assertFalse(interstitial.isLoaded());

        ArticleDetailActivity article = launch(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("show_id", "1001"));
        // Opening a detail screen loads the interstitial, but it is shown only when the main
        // screen comes back.
        assertTrue(interstitial.isLoaded());
        assertEquals(0, interstitial.getTimesShown());
        controller(article).pause().stop().destroy();
        // Restarting and resuming the main screen shows it exactly once.
        controller.restart().resume();
        assertEquals(1, interstitial.getTimesShown());
    }
}
