package com.privanex.flyingpenguin;

final class ConsentInfoCallback implements g1.k_2 {

   final MainActivity activity;

   ConsentInfoCallback(final MainActivity activity) {

      this.activity = activity;
   }

   /**
    * The form is stored first, so it is already set when onConsentFormLoaded runs.
    */
   public final void a(final g1.d_2 form) {
      this.activity.consentForm = form;
      this.activity.onConsentFormLoaded();
   }
}
