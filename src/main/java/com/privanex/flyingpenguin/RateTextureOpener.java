/*
 * Opens the gfx/rate.png asset for texture loading. It also serves as the ads SDK's initialization
 * listener, which refreshes consent state and may then load an interstitial.
 */
package com.privanex.flyingpenguin;

final class RateTextureOpener
        implements
        org.andengine.util.adt.io.in.IInputStreamOpener,
        com.yandex.mobile.ads.common.InitializationListener
{
    final MainActivity activity;

    public RateTextureOpener(MainActivity parentActivity)
    {
        activity = parentActivity;
    }

    @Override
    public final java.io.InputStream open()
            throws
            java.io.IOException
    {
        return activity.getAssets().open("gfx/rate.png");
    }

    // Called when the ads SDK has finished initializing
    @Override
    public final void onInitializationCompleted()
    {
        activity.refreshConsentState();
        // && binds tighter than ||, so interstitialRequested alone triggers the load. adsEnabled
        // counts only together with interstitialPending.
        if (
            activity.interstitialRequested
            ||
            activity.adsEnabled
            &&
            activity.interstitialPending
        ) {
            // Load the interstitial ad
            activity.loadInterstitialAd();
        }
    }
} // class
