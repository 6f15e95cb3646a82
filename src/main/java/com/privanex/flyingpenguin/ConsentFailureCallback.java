package com.privanex.flyingpenguin;

final class ConsentFailureCallback implements g1.j_2 {

   final MainActivity activity;

   ConsentFailureCallback(final MainActivity activity) {
      this.activity = activity;
   }

   /**
    * The failure details are ignored, and the game carries on through onConsentCheckFailed.
    */
   public final void b(final g1.i failure) {
      this.activity.onConsentCheckFailed();
   }
}
