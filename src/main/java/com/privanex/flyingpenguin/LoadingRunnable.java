/*
 * Shows the rewarded ad on the activity and then clears isStarting.
 */
package com.privanex.flyingpenguin;

final class LoadingRunnable implements Runnable {
    
    final MainActivity activity;
    
    LoadingRunnable(final MainActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        
        activity.rewardedAd.show(activity);
        
        // Cleared as soon as show returns.
        activity.isStarting = false;
    }
}
