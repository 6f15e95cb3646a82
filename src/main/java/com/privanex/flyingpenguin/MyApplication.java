/*
 * Hands out Google Analytics trackers, building one per TrackerType on first request and reusing
 * it afterwards from a map that lives as long as the application.
 */
package com.privanex.flyingpenguin;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Keyed by TrackerType with raw types, so values are cast back to Tracker on read.
     */
    private HashMap trackers = new HashMap();

    public MyApplication() {
    }

    // Creates each tracker lazily and caches it per tracker type
    final synchronized Tracker getTracker(TrackerType trackerType) {
        if(!this.trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if(trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else if(trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker("UA-00000000-1");
            } else {
                // Any other type, including null, falls through to the ecommerce config.
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }

            this.trackers.put(trackerType, tracker);
        }

        return (Tracker)this.trackers.get(trackerType);
    }

}
