// Stand-in for the Unity Ads SDK: show completion state.
package com.unity3d.ads;

public enum UnityAds$UnityAdsShowCompletionState {
    SKIPPED, COMPLETED
}
