/*
 * Runs when the remote config task completes and, only if task.m() is true, copies the fetched
 * values into the activity's ad settings. Each numeric setting has its own try, so one bad key
 * leaves the others unaffected. The rating switch, the e() branch and the final string read share
 * the outer try, so an exception in any of them skips everything after it.
 */
package com.privanex.flyingpenguin;

import f1.Task;

final class RemoteConfigCompleteListener implements f1.d_2 {

   final RemoteConfigFetcher fetcher;

   RemoteConfigCompleteListener(final RemoteConfigFetcher fetcher) {
      this.fetcher = fetcher;
   }

   public final void onComplete(final Task task) {
      // When m() is false nothing is read and every setting keeps its current value.
      if(task.m()) {
         try {
            final MainActivity mainActivity = this.fetcher.activity;
            try {
               final String rating = mainActivity.remoteConfig.h("max_ad_content_rating");
               // The rating is applied only while consentMode is below 3; in higher modes the
               // fetched value is read but ignored.
               if(mainActivity.consentMode < 3) {
                  // An unknown value leaves maxAdContentRating as it was. A null rating would
                  // throw here, and the outer catch would then skip every setting below.
                  switch(rating) {
                     case "G":
                        mainActivity.maxAdContentRating = "G";
                     break;
                     case "PG":
                        mainActivity.maxAdContentRating = "PG";
                     break;
                     case "T":
                        mainActivity.maxAdContentRating = "T";
                     break;
                     case "MA":
                        mainActivity.maxAdContentRating = "MA";
                     break;
                  }
               }
               try {
                  // Values outside 1..300000 are ignored and the old
                  // period stays.
                  final long period = mainActivity.remoteConfig.g("interstitial_period");
                  if(period > 0 && period <= 300000) {
                     mainActivity.interstitialPeriod = period;
                  }
               } catch(Exception e) {

               }
               // Only when e() returns true is an interstitial requested and the home panel
               // considered for loading.
               if(mainActivity.remoteConfig.e()) {
                  mainActivity.requestInterstitial();
                  if(mainActivity.homeAdsScene != null) {
                     // Both checks make load run only on a panel that is neither ready nor already
                     // loaded.
                     if(!mainActivity.homeAdsScene.isPanelReady()) {
                        if(!mainActivity.homeAdsScene.panel.isLoaded()) {
                           mainActivity.homeAdsScene.panel.load();
                        }
                     }
                  }
               }
               try {
                  // The long is cast to int, so a value outside int range wraps instead of
                  // failing; for example, 4294967297 becomes 1.
                  mainActivity.moreButtonMode = (int)mainActivity.remoteConfig.g("more_button_mode");
               } catch(Exception e) {

               }
               try {
                  mainActivity.homeInterstitialButtonMode = (int)mainActivity.remoteConfig.g("home_interstitial_button_mode");
                  if(mainActivity.homeAdsScene != null) {
                     // An existing panel gets the new mode at once; if homeAdsScene is still null,
                     // only the field keeps it.
                     mainActivity.homeAdsScene.panel.setButtonMode(mainActivity.homeInterstitialButtonMode);
                  }
               } catch(Exception e) {

               }
               try {
                  mainActivity.homeInterstitialOfflineMode = (int)mainActivity.remoteConfig.g("home_interstitial_offline_mode");
                  if(mainActivity.homeAdsScene != null) {
                     // Pushed to the panel the same way as the button mode, only when the scene
                     // exists.
                     mainActivity.homeAdsScene.panel.setOfflineMode(mainActivity.homeInterstitialOfflineMode);
                  }
               } catch(Exception e) {

               }
               try {
                  mainActivity.homeBannerOfflineMode = (int)mainActivity.remoteConfig.g("home_banner_offline_mode");
               } catch(Exception e) {

               }
               try {
                  mainActivity.directButtonMode = (int)mainActivity.remoteConfig.g("direct_button_mode");
               } catch(Exception e) {

               }
               // Read last and with no try of its own, so an earlier exception in the outer try,
               // such as a null rating, leaves this value unchanged.
               mainActivity.moreButtonOtherValue = mainActivity.remoteConfig.h("more_button_other_value");
            } catch(Exception e) {

            }
         } catch(Exception e) {

         }
      }
   }
}
