/*
 * Receives the outcome of each interstitial load that MainActivity.loadInterstitialAd starts, and
 * also acts as the stream opener for one image that loadTexturesAndFonts reads. A loaded ad is
 * stored on the activity before onInterstitialLoaded attaches its event listener, so a later
 * runDeferredTask can show it. A failed load starts no new load. It only calls into the home ads
 * scene's panel when that scene exists and its panel is not ready.
 */
package com.privanex.flyingpenguin;

// Interstitial ad means full screen direct ad with rectangle "close" button
final class InterstitialLoadListener implements
        com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener,
        org.andengine.util.adt.io.in.IInputStreamOpener
{ // class
    /**
     * The activity whose fields this listener reads and writes; it is set once in the constructor.
     */
    final MainActivity activity;

    public InterstitialLoadListener(MainActivity parentActivity) {
        activity = parentActivity;
    }

    @Override
    public final java.io.InputStream open()
            throws
            java.io.IOException
    {
        // This class also opens the image asset for texture loading.
        return activity.getAssets().open("gfx/flyinghamster2.png");
    }

    @Override
    public final void onAdFailedToLoad(
            com.yandex.mobile.ads.common.AdRequestError err
    )
    { // Callback method
        // The null check must come first. Short-circuiting keeps the panel calls from running
        // without a home ads scene.
        if (
        activity.homeAdsScene != null
        &&
        !activity.homeAdsScene.isPanelReady()
        &&
        !activity.homeAdsScene.panel.m()
        ) {
            activity.homeAdsScene.panel.o();
        }
    } // Callback method

    @Override
    public final void onAdLoaded(
            com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd
    )
    { // Callback method
        // Stored before onInterstitialLoaded runs, so that callback can read the loaded ad.
        activity.interstitialAd =
                interstitialAd;
        activity.onInterstitialLoaded();
    } // Callback method
} // class
