package com.privanex.flyingpenguin;

final class ConsentFlowCallback implements g1.f_2 {

   final MainActivity activity;

   ConsentFlowCallback(final MainActivity activity_param) {
      this.activity = activity_param;
   }

   public final void a() {
      final MainActivity activity_1 = this.activity;
      // The Y0 chain runs only when d() is true and b() returns 2. Otherwise
      // onConsentFormNotRequired runs.
      if(activity_1.consentInfo.d() && activity_1.consentInfo.b() == 2) {
         activity_1.onConsentFormRequired();
         final ConsentInfoCallback onSuccess_1 = new ConsentInfoCallback(activity_1);
         final ConsentFailureCallback onFailure_1 = new ConsentFailureCallback(activity_1);
         Y0.a_2.a(activity_1).c().b(onSuccess_1, onFailure_1);
      } else {
         activity_1.onConsentFormNotRequired();
      }
   }
}
