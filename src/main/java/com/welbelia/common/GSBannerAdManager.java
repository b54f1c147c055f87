/*
 * Chooses a banner ad provider by reading the string resource GSBannerAdProvider and instantiating
 * the matching class by reflection. It then forwards activity lifecycle calls to that provider and
 * places the provider's banner view in the activity's root RelativeLayout. Show and hide requests
 * run on the UI thread through GSPlayerActivity.Instance, and any previous banner is detached
 * before a new one is added. When the provider is not ready, the first requested format is
 * remembered and shown again from propertyChange once the provider reports ready. Only the revmob
 * provider is registered for that notification.
 */
package com.welbelia.common;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class GSBannerAdManager implements GSIBannerAdManager, PropertyChangeListener {
    
    /**
     * Null when the resource is missing, names an unknown provider, or instantiation fails; every
     * method then does nothing beyond logging.
     */
    private GSBannerAdProvider _bannerAdProvider;
    /**
     * The view currently attached to the root layout, kept so cleanupBannerAd can detach it; null
     * when none is shown.
     */
    private View _bannerView;
    /**
     * Set only by the first deferred request and cleared when it is retried, so requests made
     * while waiting do not replace the stored format.
     */
    private boolean _showBannerWhenManagerIsReady = false;
    private int _showBannerWhenManagerIsReadyAdFormat = 0;
    
    public GSBannerAdManager() {
        try {
            GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
            // getIdentifier returns 0 when the resource is absent, and getString then throws; the
            // catch below turns that into a log line and leaves no provider.
            int bannerProviderIdentifier = currentActivity.getResources().getIdentifier("GSBannerAdProvider", "string", currentActivity.getPackageName());
            String bannerProvider = currentActivity.getString(bannerProviderIdentifier);
            Class<?> bannerClass = null;
            Log.e("GSBannerAdManager", "Trying to create banner ad class " + bannerProvider);

            if ("admob".equalsIgnoreCase(bannerProvider)) {
                bannerClass = Class.forName("com.welbelia.player.admob.AdmobBannerAd");
            } else if ("revmob".equalsIgnoreCase(bannerProvider)) {
                bannerClass = Class.forName("com.welbelia.player.revmob.RevmobBannerAd");
            } else if ("viewer".equalsIgnoreCase(bannerProvider)) {
                bannerClass = Class.forName("com.welbelia.viewer.GSBannerAdStub");
            }

            if (bannerClass != null) {
                Log.e("GSBannerAdManager", "Create banner ad class" + bannerProvider);
                // Calls the first public constructor with no arguments; any failure here is caught
                // below and leaves _bannerAdProvider null.
                _bannerAdProvider = (GSBannerAdProvider) bannerClass.getConstructors()[0].newInstance();
                if ("revmob".equalsIgnoreCase(bannerProvider)) {
                    // Only this provider is subscribed to readiness changes, so only it can
                    // trigger the deferred retry in propertyChange.
                    _bannerAdProvider.addIsReadyListener(this);
                }
            }
        } catch (Exception e) {
            Log.e("GSBannerAdManager", "Unable to create banner ad class " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        if (_bannerAdProvider != null) {
            _bannerAdProvider.onDestroy();
        }
    }
    
    @Override
    public void onPause() {
        if (_bannerAdProvider != null) {
            _bannerAdProvider.onPause();
        }
    }

    @Override
    public void onResume() {
        if (_bannerAdProvider != null) {
            _bannerAdProvider.onResume();
        }
    }

    @Override
    public void onStart() {
        if (_bannerAdProvider != null) {
            _bannerAdProvider.onStart();
        }
    }

    @Override
    public void onStop() {
        if (_bannerAdProvider != null) {
            _bannerAdProvider.onStop();
        }
    }

    private void cleanupBannerAd() {
        // Detaches the previous banner from its parent before the provider releases it; both
        // callers post this to the UI thread, where view removal must happen.
        if (_bannerView != null) {
            ((ViewGroup) _bannerView.getParent()).removeView(_bannerView);
            _bannerView = null;
        }
        if (_bannerAdProvider != null) {
            _bannerAdProvider.cleanupBanner();
        }
    }
    
    public void hideBanner() {
        if (_bannerAdProvider != null) {
            GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
            // View removal has to happen on the UI thread, so the cleanup is posted rather than
            // run on the calling thread.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cleanupBannerAd();
                }
            });
        }
    }
    
    public void showBanner(final int adFormat) {
        // Accepts formats 0 through 15; for example 16 or -1 is logged and dropped.
        if (_bannerAdProvider == null || adFormat < GSBannerAdProvider.GSShowBannerFormat320x50Top || adFormat > GSBannerAdProvider.GSShowBannerFormat728x90Right) {
            Log.e("GSBannerAdManager", "Can not show banner format " + adFormat);
        } else if (!_bannerAdProvider.getIsReady()) {
            Log.e("GSBannerAdManager", "Unable to show banner will wait manager to be ready");
            if (!_showBannerWhenManagerIsReady) {
                _showBannerWhenManagerIsReady = true;
                _showBannerWhenManagerIsReadyAdFormat = adFormat;
            }
        } else {
            GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
            currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Log.e("GSBannerAdManager", "cleanupBannerAd");
                        // Clearing first keeps at most one banner in the layout when showBanner is
                        // called repeatedly.
                        cleanupBannerAd();
                        Log.e("GSBannerAdManager", "getting banner");
                        View banner = _bannerAdProvider.getBanner(adFormat);
                        if (banner != null) {
                            GSPlayerActivity currentActivity = GSPlayerActivity.Instance;
                            // The banner spans the full width at its own height.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Example: format 9 (468x60 bottom) has group start 8 and offset 1,
                            // giving GSBannerBottom and a bottom rule; format 14 gives
                            // GSBannerLeft and a top rule.
                            if (GSBannerAdProvider.convertToPositionIndexForBannerFormat(adFormat) == GSBannerAdProvider.GSBannerPosition.GSBannerBottom) {
                                // Every position other than bottom, including left and right,
                                // is anchored to the top.
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            }else {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            }
                            RelativeLayout rootLayout = currentActivity.findViewById(R.id.rootViewGroup);
                            // Without the root layout the banner is not attached and _bannerView
                            // stays null, so a later hide only asks the provider to clean up.
                            if (rootLayout != null) {
                                rootLayout.addView(banner, layoutParams);
                                banner.bringToFront();
                                _bannerView = banner;
                            } else {
                                Log.e("GSBannerAdManager", "rootLayout is null");
                            }
                        }
                    } catch (Exception e) {
                        // Logs the wrapped cause's message when the exception has one, otherwise
                        // its own message.
                        Throwable cause = e.getCause() != null ? e.getCause() : e;
                        Log.e("GSBannerAdManager", "Displaying a banner cause " + cause.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Reacts only to this provider's isReady event when the new state is ready; removing the
        // listener means the retry happens at most once.
        if (event.getSource() == _bannerAdProvider && "isReady".equals(event.getPropertyName()) && _bannerAdProvider.getIsReady()) {
            _bannerAdProvider.removeIsReadyListener(this);
            if (_showBannerWhenManagerIsReady) {
                Log.e("GSBannerAdManager", "Re-Trying to show banner");
                _showBannerWhenManagerIsReady = false;
                // showBanner checks readiness again and posts the display to the UI thread.
                showBanner(_showBannerWhenManagerIsReadyAdFormat);
            }
        }

    }
}
