package com.welbelia.common;

/**
 * The banner calls of the game engine and the activity lifecycle that GSPlayerActivity forwards.
 */
public interface GSIBannerAdManager {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Takes a GSShowBannerFormat constant; values such as -1 or 16 show nothing.
     */
    void showBanner(int adFormat);

    void hideBanner();
}
