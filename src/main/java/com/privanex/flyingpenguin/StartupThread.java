/*
 * Background thread that waits 1 ms and then posts AnalyticsInitRunnable2 to the UI thread. If
 * interrupted during the wait, it prints the stack trace and posts nothing.
 */
package com.privanex.flyingpenguin;

final class StartupThread extends Thread {
    final MainActivity activity;

    StartupThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        try {
            Thread.sleep(1L);
            activity.runOnUiThread(new AnalyticsInitRunnable2(this));
        } catch (java.lang.InterruptedException e) {
            e.printStackTrace();
        }
    }
}
