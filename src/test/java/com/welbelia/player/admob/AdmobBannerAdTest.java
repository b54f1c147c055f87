/*
 * Checks that the admob provider gives an AdView of the format's size and unit id, anchored at the
 * bottom. It also checks that activity pause, resume and destroy reach it.
 */
package com.welbelia.player.admob;

import static com.welbelia.common.GSPlayerActivityTest.atBottom;
import static com.welbelia.common.GSPlayerActivityTest.root;
import static com.welbelia.common.GSPlayerActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdmobBannerAdTest {

    @Test
    public void showsAdViewThatFollowsTheLifecycle() {
        ActivityController<GSPlayerActivity> controller = start("admob");
        controller.get().getBannerAdManager().showBanner(GSBannerAdProvider.GSShowBannerFormat728x90Bottom);
        AdView adView = (AdView) root().getChildAt(0);
        // 728 and 90 come straight from the 728x90 format through AdSize.
        assertEquals(728, adView.adSize.getWidth());
        assertEquals(90, adView.adSize.getHeight());
        assertEquals(controller.get().getResources().getString(R.string.GSAdmobBannerAdUnitId), adView.adUnitId);
        assertTrue(atBottom(0));
        // Pausing the activity runs its onPause, which forwards to the manager. The AdView's
        // paused flag shows that the call reached the provider.
        controller.pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        controller.pause().stop().destroy();
        // destroy must end in AdView.destroy through the provider's cleanup.
        assertTrue(adView.destroyed);
    }
}
