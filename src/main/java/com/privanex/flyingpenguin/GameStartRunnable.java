package com.privanex.flyingpenguin;

final class GameStartRunnable implements Runnable {
    final StartupWaitThread holder;

    GameStartRunnable(StartupWaitThread holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. consentFormLoaded wins; otherwise consentMode 0 shows the privacy
        // dialog and any other value starts the loaders directly.
        StartupWaitThread startupWaitThread = this.holder;
        MainActivity activity = startupWaitThread.owner.activity;
        if (activity.consentFormLoaded) {
            activity.showConsentForm();
        } else if (activity.consentMode == 0) {
            new PrivacyDialog(activity).showPrivacyDialog();
        } else {
            activity.startLoaders();
        }
    }
}
