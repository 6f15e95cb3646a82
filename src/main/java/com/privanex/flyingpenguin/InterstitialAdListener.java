package com.privanex.flyingpenguin;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Interstitial ad listener that also serves gfx/birdsattack.png as a texture source.
 */
final class InterstitialAdListener implements IInputStreamOpener, InterstitialAdEventListener {
    
    final MainActivity activity;
    
    public InterstitialAdListener(final MainActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onAdClicked() {
        // Called when a click is recognized on the ad.
    }
    
    @Override
    public final void onAdDismissed() {
        
        // Unhooks and drops the dismissed ad so it is not shown or called back again.
        if (activity.interstitialAd != null) {
            
            activity.interstitialAd.setAdEventListener(null);
            
            activity.interstitialAd = null;
        }
        
        // Resumes the game scene only if the ad interrupted in-game loading and the engine exists.
        // currentScene must not be null here.
        if (activity.currentScene.equals("loadingInGameScene") && (activity.getEngine() != null))
            
            activity.showGameScene();
        
        // Restarts the ad cooldown count from zero.
        activity.adCooldown = 0;
        
        activity.onInterstitialClosed();
    }
    
    @Override
    public final void onAdFailedToShow(final AdError adError) {
        
    }
    
    @Override
    public final void onAdImpression(final ImpressionData impressionData) {
        // Called when an impression is recognized for an ad.
    }
    
    @Override
    public final void onAdShown() {
    
    }
    
    @Override
    public final InputStream open() throws IOException {
        
        return activity.getAssets().open("gfx/birdsattack.png");
    }
}
