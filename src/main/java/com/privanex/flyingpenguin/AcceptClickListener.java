package com.privanex.flyingpenguin;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {

   final PrivacyDialog dialog;

   AcceptClickListener(final PrivacyDialog pd_param) {
      this.dialog = pd_param;
   }

   /**
    * Loaders start only on the first acceptance, from mode 0. Either way the mode becomes 1 and
    * the choice is saved.
    */
   public final void onClick(final DialogInterface dialogInterface, final int which) {
      final int n_consentModeValue_1 = this.dialog.activity.consentMode;
      final MainActivity activity_1 = this.dialog.activity;
      if(n_consentModeValue_1 == 0) {
         activity_1.consentMode=1;
         activity_1.startLoaders();
      } else {
         activity_1.consentMode=1;
      }
      activity_1.savePreferences();
      activity_1.saveConsentResult("I accept");
   }
}
