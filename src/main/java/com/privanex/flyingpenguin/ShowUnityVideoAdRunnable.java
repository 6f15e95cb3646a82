package com.privanex.flyingpenguin;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Shows the Unity Ads "video" placement on the activity; results go to a new AdsShowListener.
 */
final class ShowUnityVideoAdRunnable implements Runnable {
    
    final MainActivity activity;
    
    ShowUnityVideoAdRunnable(final MainActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        
        UnityAds.show(activity, "video", new UnityAdsShowOptions(), new AdsShowListener(activity));
    }
}
