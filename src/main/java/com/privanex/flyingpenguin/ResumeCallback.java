package com.privanex.flyingpenguin;

final class ResumeCallback implements g1.e_2 {

   final MainActivity activity;

   ResumeCallback(final MainActivity activity) {
      this.activity = activity;
   }

   /**
    * Only forwards to onConsentCheckFailed, the same step ConsentFailureCallback takes.
    */
   public final void a() {

      this.activity.onConsentCheckFailed();
   }
}
