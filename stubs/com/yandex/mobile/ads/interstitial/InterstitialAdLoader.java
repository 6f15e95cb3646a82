// Stand-in for the Yandex Mobile Ads SDK: interstitial loader; every request fills unless a test says not.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    // Test hook: while set, every load fails with no fill.
    public static boolean failLoad;

    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context ctx) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        InterstitialAdLoadListener l = listener;
        if (l == null) {
            return;
        }
        // No network request is made: every load fills on the next turn unless failLoad is set,
        // while the SDK's loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad) {
                l.onAdFailedToLoad(new AdRequestError(4, "No fill for " + adUnitId));
            } else {
                l.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }
}
