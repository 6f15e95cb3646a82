// Stand-in for the Unity Ads SDK: show error.
package com.unity3d.ads;

public enum UnityAds$UnityAdsShowError {
    /**
     * The SDK's enum has more values; only this one is here.
     */
    NOT_READY
}
