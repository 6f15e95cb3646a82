package com.privanex.flyingpenguin;

final class ConsentInfoCallback implements g1.k_2 {

   final MainActivity activity;

   ConsentInfoCallback(final MainActivity activity_param) {

      this.activity = activity_param;
   }

   /**
    * The helper is stored first, so it is already set when access$20800 runs.
    */
   public final void a(final g1.d_2 helper) {
      this.activity.startupHelper = helper;
      MainActivity.access$20800(this.activity);
   }
}
