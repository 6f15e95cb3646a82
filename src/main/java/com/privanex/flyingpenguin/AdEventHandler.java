/*
 * Reacts to three hooks by changing the activity reached through parent: l drops the rewarded ad,
 * requests a new one, returns to the game scene when loading in game, and resets
 * rewardedLoadState; n only drops the ad; q only resets the state.
 */
package com.privanex.flyingpenguin;

final class AdEventHandler extends F.e_2 {
    final AdLoadCallback parent;

    AdEventHandler(AdLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void l() {
        AdLoadCallback callback = this.parent;
        callback.activity.rewardedAd = null;
        callback.activity.loadRewardedAd();
        // The game scene is shown only while the loading-in-game scene is current and mEngine
        // exists.
        if (callback.activity.currentScene.equals("loadingInGameScene")) {
            if (callback.activity.mEngine != null) {
                callback.activity.showGameScene();
            }
        }
        callback.activity.rewardedLoadState = 0;
    }

    @Override
    public final void n(m0.b_2 error) {
        this.parent.activity.rewardedAd = null;
    }

    @Override
    public final void q() {
        this.parent.activity.rewardedLoadState = 0;
    }
}
