/*
 * Robolectric tests of the banner manager as reached through GSPlayerActivity. The static helpers
 * start the activity with a chosen provider, fetch the root layout and check a child's vertical
 * anchoring, and the provider tests reuse them.
 */
package com.welbelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GSPlayerActivityTest {

    /** Starts GSPlayerActivity as the host does; a provider other than null answers the GSBannerAdProvider string. */
    public static ActivityController<GSPlayerActivity> start(String provider) {
        // A mock built with the real constructor and calling real methods behaves as the plain
        // activity, yet lets one getString call be overridden.
        GSPlayerActivity activity = mock(GSPlayerActivity.class, withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS));
        if (provider != null) {
            doReturn(provider).when(activity).getString(R.string.GSBannerAdProvider);
        }
        // setup drives create, start, post-create, resume and visible, so the manager exists and
        // the layout is attached before the test acts.
        return ActivityController.of(activity).setup();
    }

    public static RelativeLayout root() {
        return (RelativeLayout) GSPlayerActivity.Instance.findViewById(R.id.rootViewGroup);
    }

    public static boolean atBottom(int index) {
        int[] rules = ((RelativeLayout.LayoutParams) root().getChildAt(index).getLayoutParams()).getRules();
        // A rule slot is nonzero when set, so this holds only for children that are bottom-aligned
        // and not also top-aligned.
        return rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.ALIGN_PARENT_TOP] == 0;
    }

    /** The start: shows a banner of the provider that strings.xml names, as the README says. */
    @Test
    public void startShowsBanner() {
        start(null).get().getBannerAdManager().showBanner(GSBannerAdProvider.GSShowBannerFormat320x50Bottom);
        // Lets delayed main-looper work of up to one second run, which is enough for a provider
        // that becomes ready after a short wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View banner = root().getChildAt(0);
        System.out.println("Shown " + banner + " in " + root());
        assertTrue(atBottom(0));
    }

    @Test
    public void showBannerPlacesAndReplacesAndHideBannerRemoves() {
        GSIBannerAdManager manager = start(null).get().getBannerAdManager();
        manager.showBanner(GSBannerAdProvider.GSShowBannerFormat120x600Bottom);
        assertTrue(atBottom(0));
        // Each later format must replace the banner in place, leaving one child, and the top, left
        // and right formats must not be bottom-aligned.
        for (int format : new int[] {GSBannerAdProvider.GSShowBannerFormat300x250Top, GSBannerAdProvider.GSShowBannerFormat468x60Left, GSBannerAdProvider.GSShowBannerFormat728x90Right}) {
            manager.showBanner(format);
            assertEquals(1, root().getChildCount());
            assertTrue(!atBottom(0));
        }
        // The label follows the last format, written as width x height.
        assertEquals("728x90", ((TextView) root().getChildAt(0)).getText().toString());
        manager.hideBanner();
        assertEquals(0, root().getChildCount());
    }

    @Test
    public void formatOutsideRangeShowsNothing() {
        GSIBannerAdManager manager = start(null).get().getBannerAdManager();
        manager.showBanner(-1);
        manager.showBanner(16);
        // Neither out-of-range call may add a view.
        assertEquals(0, root().getChildCount());
    }

    @Test
    public void unknownProviderLeavesEveryCallHarmless() {
        ActivityController<GSPlayerActivity> controller = start("none");
        controller.get().getBannerAdManager().showBanner(GSBannerAdProvider.GSShowBannerFormat320x50Top);
        controller.get().getBannerAdManager().hideBanner();
        assertEquals(0, root().getChildCount());
        // Tearing down with an unknown provider must not throw.
        controller.pause().stop().destroy();
    }
}
