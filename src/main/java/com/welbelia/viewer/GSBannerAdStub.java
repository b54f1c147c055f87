/*
 * Produces a dark grey TextView labelled width x height for the requested format, for example
 * "320x50", with a fixed height and no network use.
 */
package com.welbelia.viewer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;

/**
 * The viewer's placeholder banner: one solid block, as tall as the format's size and labelled with it.
 */
public class GSBannerAdStub extends GSBannerAdProvider {

    private TextView _banner;

    public GSBannerAdStub() {
    }

    @Override
    public View getBanner(int bannerType) {
        GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
        int[] size = convertToSizeFromBannerFormat(bannerType);
        _banner = new TextView(currentActivity);
        _banner.setText(size[0] + "x" + size[1]);
        _banner.setGravity(Gravity.CENTER);
        _banner.setTextColor(Color.WHITE);
        _banner.setBackgroundColor(Color.DKGRAY);
        // The format's height is in dp, and scaling by density gives pixels. At density 2.0, a
        // height of 50 becomes 100 px after rounding.
        _banner.setHeight(Math.round(size[1] * currentActivity.getResources().getDisplayMetrics().density));
        return _banner;
    }

    @Override
    public void cleanupBanner() {
        // Drops the reference only, since nothing else is held to release.
        _banner = null;
    }
}
