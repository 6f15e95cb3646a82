// Stand-in for the Unity Ads SDK: no network; placements load once initialized and show at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    // Test hooks: while set, initialize or load fails; shows counts completed shows.
    public static boolean failInit;
    public static boolean failLoad;
    public static int shows;

    private static volatile boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    private UnityAds() {
    }

    public static void initialize(Context ctx, String gameId, boolean testMode, IUnityAdsInitializationListener l) {
        post(() -> {
            if (failInit) {
                l.onInitializationFailed(UnityAds$UnityAdsInitializationError.INTERNAL_ERROR, "Initialization failed");
            } else {
                initialized = true;
                l.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener l) {
        post(() -> {
            if (!initialized) {
                l.onUnityAdsFailedToLoad(placementId, UnityAds$UnityAdsLoadError.NOT_INITIALIZED, "Not initialized");
            } else if (failLoad) {
                l.onUnityAdsFailedToLoad(placementId, UnityAds$UnityAdsLoadError.NO_FILL, "No fill");
            } else {
                loaded.add(placementId);
                l.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity a, String placementId, UnityAdsShowOptions o, IUnityAdsShowListener l) {
        post(() -> {
            if (!loaded.remove(placementId)) {
                l.onUnityAdsShowFailure(placementId, UnityAds$UnityAdsShowError.NOT_READY, "Placement not loaded");
                return;
            }
            shows++;
            // No ad is displayed: a loaded placement reports start and then COMPLETED at once,
            // while the real SDK opens a full-screen ad and reports completion when it closes.
            l.onUnityAdsShowStart(placementId);
            l.onUnityAdsShowComplete(placementId, UnityAds$UnityAdsShowCompletionState.COMPLETED);
        });
    }

    public static void reset() {
        failInit = false;
        failLoad = false;
        shows = 0;
        initialized = false;
        loaded.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
