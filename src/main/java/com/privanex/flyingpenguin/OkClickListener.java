/*
 * Dialog OK handler that sets consentMode to 2 whatever its previous value, saves preferences and
 * records the analytics_end string as the consent result. Unlike the privacy dialog button, it
 * never calls startLoaders.
 */
package com.privanex.flyingpenguin;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        activity.consentMode = 2;
        activity.savePreferences();
        activity.saveConsentResult(activity.getResources().getString(R.string.analytics_end));
    }
}
