/*
 * Listens for Unity Ads show events, and only the completion event changes state. If the player is
 * still on loadingInGameScene and the engine exists, completion moves on to the game scene. It
 * then records the event, resets adShowCounter to 0 and calls initUnityAds.
 */
package com.privanex.flyingpenguin;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds$UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds$UnityAdsShowError;

final class AdsShowListener implements IUnityAdsShowListener {
    final MainActivity activity;

    AdsShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds$UnityAdsShowCompletionState state) {
        if (activity.currentScene.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.showGameScene();
        }
        activity.eventAdsComplete();
        activity.adShowCounter = 0;
        activity.initUnityAds();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds$UnityAdsShowError error, String message) {}

    @Override
    public final void onUnityAdsShowStart(String placementId) {}
}
