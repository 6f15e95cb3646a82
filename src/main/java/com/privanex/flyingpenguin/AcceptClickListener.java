package com.privanex.flyingpenguin;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {

   final PrivacyDialog dialog;

   AcceptClickListener(final PrivacyDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(final DialogInterface dialogInterface, final int which) {
      final MainActivity activity = this.dialog.activity;
      // Loaders start only when mode is still 0, the first acceptance. Any other mode is simply
      // set to 1 without starting them again.
      if(activity.consentMode == 0) {
         activity.consentMode=1;
         activity.startLoaders();
      } else {
         activity.consentMode=1;
      }
      activity.savePreferences();
      activity.saveConsentResult("I accept");
   }
}
