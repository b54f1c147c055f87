/*
 * Hosts the root layout, publishes itself through the static Instance field, builds the banner
 * manager and relays each lifecycle step to it. The relay comes after super on the way up and
 * before super on the way down.
 */
package com.welbelia.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: opens the root layout and forwards its lifecycle to the banner manager.
 */
public class GSPlayerActivity extends Activity {

    public static GSPlayerActivity Instance;

    private GSIBannerAdManager _bannerAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the manager is built, so any provider constructed with it that reads
        // Instance already sees this activity.
        Instance = this;
        setContentView(R.layout.main);
        _bannerAdManager = new GSBannerAdManager();
    }

    /** For the game engine's showBanner and hideBanner calls. */
    public GSIBannerAdManager getBannerAdManager() {
        return _bannerAdManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        _bannerAdManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _bannerAdManager.onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses before the activity does, the mirror of onResume, where it resumes
        // after.
        _bannerAdManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        _bannerAdManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        _bannerAdManager.onDestroy();
        super.onDestroy();
    }
}
