/*
 * Checks that banners asked for before the RevMob session starts are held back, and that once it
 * starts exactly one banner, from the first request, is shown.
 */
package com.welbelia.player.revmob;

import static com.welbelia.common.GSPlayerActivityTest.atBottom;
import static com.welbelia.common.GSPlayerActivityTest.root;
import static com.welbelia.common.GSPlayerActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.revmob.ads.banner.RevMobBanner;
import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSIBannerAdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevmobBannerAdTest {

    @Test
    public void firstBannerAskedBeforeSessionStartedIsShownOnceItHas() {
        GSIBannerAdManager manager = start("revmob").get().getBannerAdManager();
        manager.showBanner(GSBannerAdProvider.GSShowBannerFormat300x250Bottom);
        manager.showBanner(GSBannerAdProvider.GSShowBannerFormat728x90Top);
        // The session has not reported yet, so neither request shows.
        assertEquals(0, root().getChildCount());
        // One second is past the session's 500 ms start delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, root().getChildCount());
        assertTrue(root().getChildAt(0) instanceof RevMobBanner);
        // Bottom alignment shows that the 300x250Bottom request won over the later 728x90Top one.
        assertTrue(atBottom(0));
    }
}
