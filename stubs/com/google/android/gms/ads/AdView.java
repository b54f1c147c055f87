// Stand-in for the AdMob SDK's AdView, which no registry here serves: a solid placeholder at its
// ad size's height. Loading does no network work; the lifecycle calls are kept in plain fields.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        setMinimumHeight(Math.round(size.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest request) {
        // This only paints the view. The SDK's loadAd instead requests an ad over the network.
        setBackgroundColor(Color.rgb(26, 115, 232));
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
