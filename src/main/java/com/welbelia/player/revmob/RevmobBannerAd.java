/*
 * Starts a RevMob session as soon as it is built and reports itself ready only once the session's
 * listener fires. Until then it stays not ready.
 */
package com.welbelia.player.revmob;

import android.view.View;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;

/**
 * Banner provider of the RevMob SDK. It is not ready until the RevMob session has started.
 */
public class RevmobBannerAd extends GSBannerAdProvider {

    private RevMob _revmob;
    private RevMobBanner _banner;

    public RevmobBannerAd() {
        setIsReady(false);
        // Reads the activity's static Instance, so it must be constructed after
        // GSPlayerActivity.onCreate has assigned it.
        _revmob = RevMob.startWithListener(GSPlayerActivity.Instance, new RevMobAdsListener() {
            @Override
            public void onRevMobSessionStarted() {
                setIsReady(true);
            }
        });
    }

    @Override
    public View getBanner(int bannerType) {
        _banner = _revmob.createBanner(GSPlayerActivity.Instance);
        return _banner;
    }

    @Override
    public void cleanupBanner() {
        // Releasing and nulling makes a second cleanup harmless.
        if (_banner != null) {
            _banner.release();
            _banner = null;
        }
    }
}
