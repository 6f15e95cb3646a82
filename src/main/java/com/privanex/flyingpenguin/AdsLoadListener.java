/*
 * Tracks Unity Ads loading. A successful load sets interstitialLoaded, and a failed load
 * immediately calls loadInterstitialAd again. placementId is ignored in both cases, so every
 * placement shares the same flag.
 */
package com.privanex.flyingpenguin;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds$UnityAdsLoadError;

final class AdsLoadListener implements IUnityAdsLoadListener {
    final MainActivity activity;

    AdsLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        activity.interstitialLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds$UnityAdsLoadError error, String message) {
        activity.loadInterstitialAd();
    }
}
