package com.privanex.flyingpenguin;

/**
 * Owns the wait for the consent SDK's answer at start: StartupWaitThread polls the activity's init
 * flags and then lets GameStartRunnable decide.
 */
final class XmlResourceLoadCallback {
    final MainActivity activity;

    XmlResourceLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    final void start() {
        new StartupWaitThread(this).start();
    }
}
