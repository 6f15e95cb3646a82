package com.privanex.flyingpenguin;

import java.util.HashMap;

/**
 * Runs off the UI thread. The results are applied later by RemoteConfigCompleteListener.
 */
final class RemoteConfigFetcher extends Thread {

   final MainActivity activity;

   RemoteConfigFetcher(final MainActivity activity_param) {
      this.activity = activity_param;
   }

   public final void run() {
      try {
         this.activity.remoteConfig = com.google.firebase.remoteconfig.a_2.f();
         // Each key is paired with the activity's current field value. The completion listener
         // reads the same key names back.
         final HashMap m = new HashMap();
         m.put("max_ad_content_rating", "T");
         m.put("interstitial_period", this.activity.interstitialPeriod);
         m.put("show_ad_on_exit", "false");
         m.put("show_banner_for_children", "true");
         m.put("more_button_mode", this.activity.moreButtonMode);
         m.put("home_interstitial_button_mode", this.activity.homeInterstitialButtonMode);
         m.put("home_interstitial_offline_mode", this.activity.homeInterstitialOfflineMode);
         m.put("home_banner_offline_mode", this.activity.homeBannerOfflineMode);
         m.put("direct_button_mode", this.activity.directButtonMode);
         m.put("more_button_other_value", this.activity.moreButtonOtherValue);
         this.activity.remoteConfig.j(m);
         this.activity.remoteConfig.d().b(new RemoteConfigCompleteListener(this));
      } catch(Exception e_1) {
         e_1.printStackTrace();
      }
   }
}
