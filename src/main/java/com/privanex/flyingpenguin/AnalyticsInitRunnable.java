/*
 * Runs one start-up pass for the activity held by a DelayedUiThread. It turns on analytics only
 * for consent modes 1 and 2, starts a RemoteConfigFetcher thread, and initializes mobile ads when
 * consentInfo.a() returns true.
 */
package com.privanex.flyingpenguin;

final class AnalyticsInitRunnable implements Runnable {
    final DelayedUiThread owner;

    AnalyticsInitRunnable(DelayedUiThread owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        MainActivity
            activity = owner.activity;
        // Both bounds are exclusive, so mode 0 and modes 3 and above leave the analytics field
        // unchanged.
        if ( // Activation of Firebase Analytics
                activity.consentMode > 0
                        &&
                        activity.consentMode < 3
        )
        { // Valid consent mode
            activity.analytics =
                com.google.firebase.analytics.FirebaseAnalytics
                    .getInstance(activity);
        } // Valid consent mode

        new RemoteConfigFetcher(activity)
                .start();
        if (activity.consentInfo.a())
        { // Ads may be initialized
            activity.initMobileAds();
        }
    }
}
