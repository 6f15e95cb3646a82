/*
 * Two callbacks that update MainActivity's ad state. m drops any stored rewardedAd, starts the
 * interstitial and Unity Ads paths, and then, when a home promo scene exists, may call o() on its
 * panel. p stores the received object as rewardedAd, marks it loaded and gives it an
 * AdEventHandler built from this callback.
 */
package com.privanex.flyingpenguin;

final class AdLoadCallback extends w0.b_2 {
    final MainActivity activity;

    AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void m(m0.l_2 error) {
        PromoScene promo;
        MainActivity activity = this.activity;
        activity.rewardedAd = null;
        activity.loadInterstitialAd();
        activity.initUnityAds();
        promo = activity.homeAdsScene;
        // homeAdsScene is read again after the null check on promo, and the panel call needs both
        // isPanelReady() and panel.m() to be false.
        if (promo != null && !promo.isPanelReady() && !activity.homeAdsScene.panel.m()) {
            activity.homeAdsScene.panel.o();
        }
    }

    @Override
    public final void p(Object ad) {
        // The cast throws ClassCastException if anything other than a w0.a_2 is delivered.
        w0.a_2 rewardedAd = (w0.a_2) ad;
        MainActivity activity = this.activity;
        activity.rewardedLoaded = true;
        activity.setInterstitialDismissCallback();
        activity.rewardedAd = rewardedAd;
        rewardedAd.d(new AdEventHandler(this));
    }
}
