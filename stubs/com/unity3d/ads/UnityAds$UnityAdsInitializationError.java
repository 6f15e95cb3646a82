// Stand-in for the Unity Ads SDK: initialization error.
package com.unity3d.ads;

public enum UnityAds$UnityAdsInitializationError {
    /**
     * The SDK's enum has more values; only this one is here.
     */
    INTERNAL_ERROR
}
