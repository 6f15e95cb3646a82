/*
 * Listens for Unity Ads initialization. Success records unityInitialized whether or not ads are
 * enabled, then calls initUnityAds only when adsEnabled is set. Failure reports
 * eventUnityAdInitFailed and, when adsEnabled is set, falls back to loadInterstitialAd.
 */
package com.privanex.flyingpenguin;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds$UnityAdsInitializationError;

final class AdsInitListener implements IUnityAdsInitializationListener {
    final MainActivity activity;

    AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        MainActivity activity = this.activity;
        activity.unityInitialized = true;
        if (activity.adsEnabled) {
            activity.initUnityAds();
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds$UnityAdsInitializationError error, String message) {
        MainActivity activity = this.activity;
        activity.eventUnityAdInitFailed();
        if (activity.adsEnabled) {
            activity.loadInterstitialAd();
        }
    }
}
