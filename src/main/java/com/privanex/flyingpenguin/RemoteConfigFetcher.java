/*
 * Background thread that gets the config object from f(), passes a map of defaults to j, then
 * attaches RemoteConfigCompleteListener to the task returned by d().
 */
package com.privanex.flyingpenguin;

import java.util.HashMap;

final class RemoteConfigFetcher extends Thread {

   final MainActivity activity;

   RemoteConfigFetcher(final MainActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      try {
         this.activity.remoteConfig = com.google.firebase.remoteconfig.a_2.f();
         // Most entries copy the activity's current fields, so the map holds whatever they contain
         // when this thread runs. The rating entry is fixed at "T", and the two flags are the
         // strings "false" and "true".
         final HashMap defaults = new HashMap();
         defaults.put("max_ad_content_rating", "T");
         defaults.put("interstitial_period", this.activity.interstitialPeriod);
         defaults.put("show_ad_on_exit", "false");
         defaults.put("show_banner_for_children", "true");
         defaults.put("more_button_mode", this.activity.moreButtonMode);
         defaults.put("home_interstitial_button_mode", this.activity.homeInterstitialButtonMode);
         defaults.put("home_interstitial_offline_mode", this.activity.homeInterstitialOfflineMode);
         defaults.put("home_banner_offline_mode", this.activity.homeBannerOfflineMode);
         defaults.put("direct_button_mode", this.activity.directButtonMode);
         defaults.put("more_button_other_value", this.activity.moreButtonOtherValue);
         this.activity.remoteConfig.j(defaults);
         this.activity.remoteConfig.d().b(new RemoteConfigCompleteListener(this));
      } catch(Exception e) {
         // Any exception only prints its stack trace; if it happens before the last line, no
         // listener is attached and no settings are updated.
         e.printStackTrace();
      }
   }
}
