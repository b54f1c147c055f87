/*
 * Builds an AdMob AdView sized from the requested banner format and keeps it so that pause, resume
 * and destroy reach it. Cleanup destroys it and drops the reference.
 */
package com.welbelia.player.admob;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;

/**
 * Banner provider of the AdMob SDK. The ad unit id is the "GSAdmobBannerAdUnitId" string resource.
 */
public class AdmobBannerAd extends GSBannerAdProvider {

    private AdView _adView;

    public AdmobBannerAd() {
    }

    @Override
    public View getBanner(int bannerType) {
        GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
        // Looks the unit id up by name at run time. getIdentifier returns 0 when no such string
        // exists, and getString(0) then throws.
        int adUnitIdentifier = currentActivity.getResources().getIdentifier("GSAdmobBannerAdUnitId", "string", currentActivity.getPackageName());
        int[] size = convertToSizeFromBannerFormat(bannerType);
        _adView = new AdView(currentActivity);
        // size holds width then height, so format 728x90 gives AdSize(728, 90).
        _adView.setAdSize(new AdSize(size[0], size[1]));
        _adView.setAdUnitId(currentActivity.getString(adUnitIdentifier));
        _adView.loadAd(new AdRequest.Builder().build());
        return _adView;
    }

    @Override
    public void cleanupBanner() {
        // The null check makes a repeat cleanup, such as a second onDestroy, a no-op.
        if (_adView != null) {
            _adView.destroy();
            _adView = null;
        }
    }

    @Override
    public void onPause() {
        if (_adView != null) {
            _adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (_adView != null) {
            _adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        cleanupBanner();
    }
}
