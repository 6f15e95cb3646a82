package com.privanex.flyingpenguin;

final class ConsentFlowCallback implements g1.f_2 {

   final MainActivity activity;

   ConsentFlowCallback(final MainActivity activity) {
      this.activity = activity;
   }

   public final void a() {
      // The Y0 chain runs only when d() is true and b() returns 2. Otherwise
      // onConsentFormNotRequired runs.
      if(activity.consentInfo.d() && activity.consentInfo.b() == 2) {
         activity.onConsentFormRequired();
         final ConsentInfoCallback onSuccess = new ConsentInfoCallback(activity);
         final ConsentFailureCallback onFailure = new ConsentFailureCallback(activity);
         Y0.a_2.a(activity).c().b(onSuccess, onFailure);
      } else {
         activity.onConsentFormNotRequired();
      }
   }
}
