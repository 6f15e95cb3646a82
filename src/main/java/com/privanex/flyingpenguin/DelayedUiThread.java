/*
 * Waits 70 ms off the UI thread, then posts an AnalyticsInitRunnable to it; an interrupt during
 * the sleep skips the post and only prints the trace.
 */
package com.privanex.flyingpenguin;

final class DelayedUiThread extends Thread {
    final MainActivity activity;

    DelayedUiThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(70L);
            activity.runOnUiThread(new AnalyticsInitRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
