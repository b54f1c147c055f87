// Stand-in for the RevMob SDK's listener, which no registry here serves.
package com.revmob;

public interface RevMobAdsListener {

    void onRevMobSessionStarted();
}
