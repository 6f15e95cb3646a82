/*
 * Holds the activity for the startup wait: start hands this object to a new StartupWaitThread, so
 * each call starts another thread.
 */
package com.privanex.flyingpenguin;

/**
 * Owns the wait for the consent SDK's answer at start: StartupWaitThread polls the activity's
 * consent flags and then lets GameStartRunnable decide.
 */
final class StartupWait {
    final MainActivity activity;

    StartupWait(MainActivity activity) {
        this.activity = activity;
    }

    final void start() {
        new StartupWaitThread(this).start();
    }
}
