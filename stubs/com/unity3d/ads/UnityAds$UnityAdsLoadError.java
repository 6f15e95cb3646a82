// Stand-in for the Unity Ads SDK: load error.
package com.unity3d.ads;

public enum UnityAds$UnityAdsLoadError {
    NOT_INITIALIZED, NO_FILL
}
