// Stand-in for Firebase Analytics: nothing is sent; logged events are kept in a list that tests and launchers read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class FirebaseAnalytics {
    // "name", or "name:key=value,key=value" with the keys sorted.
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context ctx) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike Firebase, which checks names and parameters and uploads in the background, every call
     * is recorded here at once and unchecked.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        if (params != null && !params.isEmpty()) {
            String sep = ":";
            for (String key : new TreeSet<>(params.keySet())) {
                line.append(sep).append(key).append('=').append(params.get(key));
                sep = ",";
            }
        }
        events.add(line.toString());
    }

    public static synchronized void reset() {
        instance = null;
        events.clear();
    }
}
