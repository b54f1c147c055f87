// Stand-in for the RevMob SDK's banner, which no registry here serves: a solid 50dp placeholder.
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class RevMobBanner extends FrameLayout {

    public RevMobBanner(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(230, 81, 0));
        setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void release() {
        // The stand-in holds nothing to free.
    }
}
