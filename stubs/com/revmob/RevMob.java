// Stand-in for the RevMob SDK's session, which no registry here serves. The session tells its
// listener that it started after a short delay on the main thread, as a network handshake would.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

    public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onRevMobSessionStarted();
            }
        }, 500);
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner(activity);
    }
}
