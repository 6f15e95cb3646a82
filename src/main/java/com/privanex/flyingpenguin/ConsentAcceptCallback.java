package com.privanex.flyingpenguin;

final class ConsentAcceptCallback implements g1.c_2 {

   final MainActivity activity;

   ConsentAcceptCallback(final MainActivity activity_param) {
      this.activity = activity_param;
   }

   public final void a() {
      final MainActivity activity_1 = this.activity;
      // Acts only when b() returns 3. Unlike AcceptClickListener, it starts the loaders whatever
      // the previous mode was.
      if(activity_1.consentInfo.b() == 3) {
         activity_1.consentMode=1;
         activity_1.startLoaders();
         activity_1.savePreferences();
         activity_1.saveConsentResult("I accept");
      }
   }
}
