/*
 * Serves as the base for banner ad providers and encodes banner formats as integers grouped by
 * size, where the offset within a group picks top, bottom, left or right. Static helpers split a
 * format into its size and its position. Subclasses supply the banner view and its cleanup, may
 * override the empty lifecycle hooks, and report readiness through setIsReady, which notifies
 * listeners registered with addIsReadyListener.
 */
package com.welbelia.common;

import android.view.View;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class GSBannerAdProvider {
    
    /**
     * Groups start at 0, 2, 4, 8 and 12. The first two sizes have only top and bottom, the rest
     * also left and right, in the same order as GSBannerPosition.
     */
    public static final int GSShowBannerFormat320x50Top = 0;
    public static final int GSShowBannerFormat320x50Bottom = 1;
    public static final int GSShowBannerFormat300x250Top = 2;
    public static final int GSShowBannerFormat300x250Bottom = 3;
    public static final int GSShowBannerFormat120x600Top = 4;
    public static final int GSShowBannerFormat120x600Bottom = 5;
    public static final int GSShowBannerFormat120x600Left = 6;
    public static final int GSShowBannerFormat120x600Right = 7;
    public static final int GSShowBannerFormat468x60Top = 8;
    public static final int GSShowBannerFormat468x60Bottom = 9;
    public static final int GSShowBannerFormat468x60Left = 10;
    public static final int GSShowBannerFormat468x60Right = 11;
    public static final int GSShowBannerFormat728x90Top = 12;
    public static final int GSShowBannerFormat728x90Bottom = 13;
    public static final int GSShowBannerFormat728x90Left = 14;
    public static final int GSShowBannerFormat728x90Right = 15;  
    
    public static int convertToSizeIndexFromBannerFormat(int format) {
        // Returns the first constant of the group containing format by testing group starts from
        // highest down; for example 7 gives 4. Values above 15 give 12 and negative ones give 0.
        if(format >= GSShowBannerFormat728x90Top)
            return GSShowBannerFormat728x90Top;
        else if(format >= GSShowBannerFormat468x60Top)
            return GSShowBannerFormat468x60Top;
        else if(format >= GSShowBannerFormat120x600Top)
            return GSShowBannerFormat120x600Top;
        else if(format >= GSShowBannerFormat300x250Top)
            return GSShowBannerFormat300x250Top;
        else
            return GSShowBannerFormat320x50Top;        
    }
    
    /**
     * Width and height, in dp, of the format's size group.
     */
    public static int[] convertToSizeFromBannerFormat(int format) {
        // Example: format 5 maps to group 4 and returns {120, 600}.
        switch (convertToSizeIndexFromBannerFormat(format)) {
            case GSShowBannerFormat728x90Top: return new int[] {728, 90};
            case GSShowBannerFormat468x60Top: return new int[] {468, 60};
            case GSShowBannerFormat120x600Top: return new int[] {120, 600};
            case GSShowBannerFormat300x250Top: return new int[] {300, 250};
            default: return new int[] {320, 50};
        }
    }

    public static GSBannerPosition convertToPositionIndexForBannerFormat(int format) {
        // offset of the format within its size group selects the position
        int sizeIndexFromFormat = convertToSizeIndexFromBannerFormat(format);
        // Example: 11 minus 8 is 3, GSBannerRight. An index past the enum, such as 16 minus 12, or
        // a negative one throws ArrayIndexOutOfBoundsException.
        return GSBannerPosition.values()[format-sizeIndexFromFormat];
    }

    /**
     * Ordinals double as offsets within a size group, so the order of constants must stay aligned
     * with the format numbering.
     */
    public enum GSBannerPosition {
        GSBannerTop,
        GSBannerBottom,
        GSBannerLeft,
        GSBannerRight
    }
    
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    /**
     * Starts true, so a subclass that never calls setIsReady is treated as ready and its banners
     * are shown at once.
     */
    private boolean isReady = true;

    /**
     * Lifecycle hooks do nothing by default; subclasses override the ones they need.
     */
    public void onStart() {
        // NOTHING
    }
    
    public void onDestroy() {
        // NOTHING
    }

    public void onPause() {
        // NOTHING
    }

    public void onResume() {
        // NOTHING
    }

    public void onStop() {
        // NOTHING
    }

    /**
     * The manager treats a null result as nothing to show; bannerType is one of the format
     * constants.
     */
    public abstract View getBanner(int bannerType);

    /**
     * The manager calls this after detaching the previously returned view, and also on hide when
     * no view was attached.
     */
    public abstract void cleanupBanner();

    public void addIsReadyListener(PropertyChangeListener pcl) {
        pcs.addPropertyChangeListener(pcl);
    }

    public void removeIsReadyListener(PropertyChangeListener pcl) {
        pcs.removePropertyChangeListener(pcl);
    }

    public boolean getIsReady() {
        return isReady;
    }

    protected void setIsReady(boolean ready) {
        boolean oldValue = isReady;
        isReady = ready;
        // PropertyChangeSupport skips the event when old and new values are equal, so listeners
        // only hear actual changes.
        pcs.firePropertyChange("isReady", oldValue, isReady);
    }
}
