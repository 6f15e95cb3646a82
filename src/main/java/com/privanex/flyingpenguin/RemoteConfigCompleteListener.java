package com.privanex.flyingpenguin;

import f1.Task;

final class RemoteConfigCompleteListener implements f1.d_2 {

   final RemoteConfigFetcher fetcher;

   RemoteConfigCompleteListener(final RemoteConfigFetcher rcf_param) {
      this.fetcher = rcf_param;
   }

   public final void onComplete(final Task task) {
      // Nothing below is applied unless task.m() returns true.
      if(task.m()) {
         try {
            final MainActivity activity_1 = this.fetcher.activity;
            final MainActivity mainActivity = this.fetcher.activity;
            try {
               final String s_ratingValue_1 = activity_1.remoteConfig.h("max_ad_content_rating");
               // The ad content rating is applied only while consentMode is below 3.
               if(mainActivity.consentMode < 3) {
                  int n_tag_ratingValue = -1;
                  // String switch in hash form: "MA" hashes to 77*31+65 = 2452. An unknown value
                  // leaves -1, so maxAdContentRating keeps its old value. A null rating would
                  // throw here, and the outer catch would then skip every setting below.
                  switch(s_ratingValue_1.hashCode()) {
                     case 71:
                        if (s_ratingValue_1.equals("G")) {
                           n_tag_ratingValue = 0;
                        }
                     break;
                     case 84:
                        if (s_ratingValue_1.equals("T")) {
                           n_tag_ratingValue = 2;
                        }
                     break;
                     case 2452:
                        if (s_ratingValue_1.equals("MA")) {
                           n_tag_ratingValue = 3;
                        }
                     break;
                     case 2551:
                        if (s_ratingValue_1.equals("PG")) {
                           n_tag_ratingValue = 1;
                        }
                     break;
                  }
                  switch(n_tag_ratingValue) {
                     case 0:
                        mainActivity.maxAdContentRating = "G";
                     break;
                     case 1:
                        mainActivity.maxAdContentRating = "PG";
                     break;
                     case 2:
                        mainActivity.maxAdContentRating = "T";
                     break;
                     case 3:
                        mainActivity.maxAdContentRating = "MA";
                     break;
                  }
               }
               try {
                  // Values outside 1..300000 are ignored and the old
                  // period stays.
                  final long n_long_delayValue_1 = mainActivity.remoteConfig.g("interstitial_period");
                  if(n_long_delayValue_1 > 0 && n_long_delayValue_1 <= 300000) {
                     mainActivity.interstitialPeriod = n_long_delayValue_1;
                  }
               } catch(Exception e_1) {

               }
               // Panel loading is attempted only when e() returns true, and only if the panel is
               // neither ready nor already loaded.
               if(mainActivity.remoteConfig.e()) {
                  mainActivity.requestInterstitial();
                  if(mainActivity.homeAdsScene != null) {
                     if(!mainActivity.homeAdsScene.isPanelReady()) {
                        if(!mainActivity.homeAdsScene.panel.isLoaded()) {
                           mainActivity.homeAdsScene.panel.load();
                        }
                     }
                  }
               }
               // Each key is read in its own try, so one failing read leaves the other settings
               // untouched. The cast to int drops any high bits of the long.
               try {
                  mainActivity.moreButtonMode = (int)mainActivity.remoteConfig.g("more_button_mode");
               } catch(Exception e_2) {

               }
               try {
                  mainActivity.homeInterstitialButtonMode = (int)mainActivity.remoteConfig.g("home_interstitial_button_mode");
                  if(mainActivity.homeAdsScene != null) {
                     mainActivity.homeAdsScene.panel.setButtonMode(mainActivity.homeInterstitialButtonMode);
                  }
               } catch(Exception e_3) {

               }
               try {
                  mainActivity.homeInterstitialOfflineMode = (int)mainActivity.remoteConfig.g("home_interstitial_offline_mode");
                  if(mainActivity.homeAdsScene != null) {
                     mainActivity.homeAdsScene.panel.setOfflineMode(mainActivity.homeInterstitialOfflineMode);
                  }
               } catch(Exception e_4) {

               }
               try {
                  mainActivity.homeBannerOfflineMode = (int)mainActivity.remoteConfig.g("home_banner_offline_mode");
               } catch(Exception e_5) {

               }
               try {
                  mainActivity.directButtonMode = (int)mainActivity.remoteConfig.g("direct_button_mode");
               } catch(Exception e_6) {

               }
               // This has no inner try. Because it is the last step, a failure here skips nothing
               // else.
               mainActivity.moreButtonOtherValue = mainActivity.remoteConfig.h("more_button_other_value");
            } catch(Exception e_7) {

            }
         } catch(Exception e_8) {

         }
      }
   }
}
