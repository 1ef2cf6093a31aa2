/*
 * Hosts the tabbed home screen: a ViewPager of fragments with a TabLayout, opened on the tab given
 * by the position extra. On creation it sends the Firebase device token with the app version code,
 * registers a connectivity receiver and requests the app version check. The reply to that check
 * may replace this screen with ForceUpdateActivity. Banner ads arrive as sticky AdService events,
 * while interstitials are requested through ShowAdEvent and shown on the next resume once loaded.
 * The EventBus registration and the receiver are released in onDestroy.
 */
package com.evtara.saptahik.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtara.saptahik.R;
import com.evtara.saptahik.adapter.TabPagerAdapter;
import com.evtara.saptahik.apiservice.AdService;
import com.evtara.saptahik.apiservice.AppVersionService;
import com.evtara.saptahik.apiservice.GcmRegistrationAndUtilsService;
import com.evtara.saptahik.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtara.saptahik.views.BannerAdView;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPagerMain)
    ViewPager viewPager;
    @BindView(R.id.bannerAdContainer)
    FrameLayout bannerAdContainer;
    private TabPagerAdapter pagerAdapter;
    private BannerAdView bannerAd;
    private boolean isFirstConnectivityEvent = true;
    private InterstitialAd interstitialAd;
    /**
     * Set by ShowAdEvent and cleared only after an interstitial has actually been shown in
     * onResume.
     */
    private boolean pendingInterstitialShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Views are bound first because registration delivers any sticky AdSuccessEvent at once,
        // and its handler writes to bannerAdContainer.
        EventBus.getDefault().register(this);

        // Defaults to the first tab when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on either side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);
        // Set after setupWithViewPager so the tab strip follows the selected page.
        viewPager.setCurrentItem(position);

        sendDeviceToken();
        registerConnectivityReceiver();
        AppVersionService.getAppVersion();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_saptahik));
    }

    /**
     * Carries no data; its arrival alone asks for an interstitial.
     */
    static class ShowAdEvent{}

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onShowAdMessageEvent(ShowAdEvent event) {
        pendingInterstitialShow = true;
        // A load starts only when no ad is loaded or loading, so repeated events do not start
        // parallel requests. Showing the ad waits for onResume.
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("C012D9DE0C76115FA81CF4E927DCA638")
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private void sendDeviceToken() {

        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            String deviceToken = FirebaseInstanceId.getInstance().getToken();

            // getToken returns null until Firebase has issued a token, and in that case nothing is
            // sent on this launch.
            if (deviceToken != null) {

                GcmRegistrationAndUtilsService.postGcmTokenAndOtherDetail(versionCode, deviceToken, "device_register", null);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void registerConnectivityReceiver() {
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterConnectivityReceiver() {
        unregisterReceiver(connectivityReceiver);
    }

    // Reloads ads when the network comes back; the first broadcast is ignored
    final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                if (!isFirstConnectivityEvent) {
                    AdService.getAds();
                    bannerAdContainer.setVisibility(View.VISIBLE);
                } else {
                    isFirstConnectivityEvent = false;
                }
            } else {
                bannerAdContainer.setVisibility(View.GONE);
                bannerAdContainer.removeAllViews();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdSuccessEvent event) {
        AdService.Ads ad = event.getAds();
        if (ad != null) {
            bannerAdContainer.setVisibility(View.VISIBLE);
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new BannerAdView(bannerAdContainer, ad, "homePage");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(AdService.AdErrorEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appVersionSuccessEvent(AppVersionService.AppVersionSuccessEvent event) {

        try {
            PackageManager manager = this.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getApplication().getPackageName(), 0);
            int currentVersion = info.versionCode;

            // A non-numeric value throws NumberFormatException, and a null detail throws as well.
            // The catch below absorbs both, and the screen stays open.
            int minimumVersion = Integer.parseInt(event.getVersionDetail().getMinimumSupportedVersion());

            String newVersion = event.getVersionDetail().getVersionName();

            // Example: installed versionCode 12 with minimum "14" leads to ForceUpdateActivity.
            // With minimum "12" nothing happens, because equal versions pass.
            if (currentVersion < minimumVersion) {

                finish();

                Intent intent = new Intent(this, ForceUpdateActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so back cannot return to the
                // home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The new version name travels under the key "MainActivity", the class's simple
                // name.
                intent.putExtra(MainActivity.class.getSimpleName(), newVersion);
                startActivity(intent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appVersionErrorEvent(AppVersionService.AppVersionErrorEvent event) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

        if (pendingInterstitialShow) {
            // If the interstitial is still loading, the flag stays set and the check repeats on
            // the next resume.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                pendingInterstitialShow = false;
            }
        }
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        EventBus.getDefault().unregister(this);
        bannerAd = null;
        bannerAdContainer = null;
        interstitialAd.setAdListener(null);
        // Balances the registration in onCreate; unregistering the same receiver a second time
        // would throw.
        unregisterConnectivityReceiver();
        super.onDestroy();
    }
}
