package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements View.OnClickListener {

   final PrivacyDialog dialog;

   EulaClickListener(final PrivacyDialog pd_param) {
      this.dialog = pd_param;
   }

   public final void onClick(final View param) {
      // Any exception from reading the link or launching the view intent is swallowed, so the tap
      // just does nothing.
      try {
         final String s_uri_value_1 = this.dialog.activity.getResources().getString(R.string.eula_url);
         this.dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s_uri_value_1)));
      } catch(Exception e_1) {

      }
   }
}
