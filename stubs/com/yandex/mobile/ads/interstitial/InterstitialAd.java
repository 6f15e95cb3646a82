// Stand-in for the Yandex Mobile Ads SDK: loaded interstitial; showing it reports shown, impression, dismissed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    // Test hook: number of shows.
    public static int shows;

    private final String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity a) {
        shows++;
        // No ad is displayed; shown, impression and dismissed arrive together, while the SDK's ad
        // stays up until closed.
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                l.onAdShown();
                l.onAdImpression(new ImpressionData("{\"adUnitId\":\"" + adUnitId + "\"}"));
                l.onAdDismissed();
            }
        });
    }
}
