// Stand-in for the Yandex Mobile Ads SDK: initialization always completes.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context ctx, InitializationListener l) {
        new Handler(Looper.getMainLooper()).post(l::onInitializationCompleted);
    }
}
