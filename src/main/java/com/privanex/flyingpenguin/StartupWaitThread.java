/*
 * Waits on a background thread for the activity's consent check to settle, then hands off to
 * GameStartRunnable on the UI thread.
 */
package com.privanex.flyingpenguin;

final class StartupWaitThread extends Thread {
    final StartupWait owner;

    StartupWaitThread(StartupWait owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = 0;
        // Polls up to 30 times (100 ms apart) for any consent flag, then continues on the UI thread.
        while (true) {
            StartupWait callback = this.owner;
            try {
                // After about 3 seconds with no flag set, it continues anyway. An interrupt during
                // the sleep is rethrown as a RuntimeException, which ends the thread without the
                // hand-off.
                if (i >= 30 || callback.activity.consentFormLoaded || callback.activity.consentFormNotRequired || callback.activity.consentCheckFailed) {
                    callback.activity.runOnUiThread(new GameStartRunnable(this));
                    return;
                }
                Thread.sleep(100L);
                i++;
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
