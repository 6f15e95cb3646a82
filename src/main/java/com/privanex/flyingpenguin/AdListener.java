/*
 * Forwards ad notifications to the activity reached through a PromoScene. Closing an ad resumes
 * either through a new UiPostThread or through the panel. Dismissing one points the camera back at
 * the player and shows the game scene. Both status hooks record the two strings as an event and
 * write them to the debug log.
 */
package com.privanex.flyingpenguin;

import android.util.Log;

import ads.AdEventListener;

final class AdListener implements AdEventListener {
    final PromoScene holder;

    AdListener(PromoScene holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClosed() {
        PromoScene promoScene = this.holder;
        // currentScene must be non-null here. In the promo scene a UiPostThread is started; elsewhere
        // the panel resumes.
        if (promoScene.activity.currentScene.equals("promoScene")) {
            new UiPostThread(promoScene).start();
        } else {
            promoScene.panel.continueAfterAd();
        }
    }

    @Override
    public final void onAdEvent(String adType, String adNetwork) {
        this.holder.activity.logEvent(adType, adNetwork);
        // concat throws a NullPointerException if adNetwork is null, and it joins the two strings
        // with no separator.
        String msg = adType.concat(adNetwork);
        Log.d("MYLOG", msg);
    }

    @Override
    public final void onAdDismissed() {
        PromoScene promo = this.holder;
        // The camera chases the player again before the switch back to the game scene.
        promo.activity.camera.setChaseEntity(promo.activity.player);
        promo.activity.showGameScene();
    }

    @Override
    public final void onAdStatus(String banner, String networkName) {
        this.holder.activity.logEvent(banner, networkName);
        String msg = banner.concat(networkName);
        Log.d("MYLOG", msg);
    }
}
