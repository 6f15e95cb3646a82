/*
 * Button handler in the privacy dialog that records consent mode 2. Only when no choice had been
 * made before (mode 0) does it also start the loaders. Either way it saves preferences, records
 * the analytics_end string as the consent result, and dismisses the dialog.
 */
package com.privanex.flyingpenguin;

import android.view.View;

final class DialogButtonListener implements View.OnClickListener {
    final PrivacyDialog dialog;

    DialogButtonListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyDialog dialog = this.dialog;
        MainActivity activity = dialog.activity;
        if (activity.consentMode == 0) {
            activity.consentMode = 2;
            activity.startLoaders();
        } else {
            activity.consentMode = 2;
        }
        activity.savePreferences();
        activity.saveConsentResult(activity.getResources().getString(R.string.analytics_end));
        dialog.dialog.dismiss();
    }
}
