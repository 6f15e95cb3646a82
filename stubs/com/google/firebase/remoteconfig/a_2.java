// Stand-in for Firebase Remote Config: no server; a fetch activates only the values a test put in serverValues.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import f1.Task;

public final class a_2 {
    // Test hook: what the "server" holds; empty by default.
    public static final Map<String, Object> serverValues = new ConcurrentHashMap<>();

    private static a_2 instance;

    private final Map<Object, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();
    private boolean activated;

    public static synchronized a_2 f() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    // Keeps the default values.
    public synchronized void j(Map<?, ?> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    // Fetches and activates: the server values replace the active ones.
    public Task d() {
        Task task = new Task();
        // Nothing is fetched: on the next main-looper turn the active values become serverValues
        // and the task always succeeds, while Remote Config fetches over the network and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                active.clear();
                active.putAll(serverValues);
                activated = !active.isEmpty();
            }
            task.complete(true);
        });
        return task;
    }

    // True when the last completed fetch activated any server value.
    public synchronized boolean e() {
        return activated;
    }

    public synchronized String h(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value.toString();
    }

    // Throws NumberFormatException, an IllegalArgumentException, when the value is not a number.
    public long g(String key) {
        String value = h(key).trim();
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    public static synchronized void reset() {
        instance = null;
        serverValues.clear();
    }
}
