/*
 * Runs on the UI thread, posted there by StartupThread. It picks one ad start-up path from the
 * result of consentInfo.a(): initMobileAds when that result is true, initUnityAds otherwise. It
 * then creates the FirebaseAnalytics instance for the activity when consent allows it.
 */
package com.privanex.flyingpenguin;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitRunnable2 implements Runnable {
    final StartupThread owner;

    AnalyticsInitRunnable2(StartupThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StartupThread outer = this.owner;
        boolean canRequest = outer.activity.consentInfo.a();
        MainActivity inner = outer.activity;
        if (canRequest) {
            inner.initMobileAds();
        } else {
            inner.initUnityAds();
        }
        // Analytics starts only for consentMode 1 or 2.
        if (inner.consentMode > 0 && inner.consentMode < 3) {
            inner.analytics = FirebaseAnalytics.getInstance(inner);
        }
    }
}
