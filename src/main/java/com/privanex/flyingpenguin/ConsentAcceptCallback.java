package com.privanex.flyingpenguin;

final class ConsentAcceptCallback implements g1.c_2 {

   final MainActivity activity;

   ConsentAcceptCallback(final MainActivity activity) {
      this.activity = activity;
   }

   public final void a() {
      // Acts only when b() returns 3. Unlike AcceptClickListener, it starts the loaders whatever
      // the previous mode was.
      if(activity.consentInfo.b() == 3) {
         activity.consentMode=1;
         activity.startLoaders();
         activity.savePreferences();
         activity.saveConsentResult("I accept");
      }
   }
}
