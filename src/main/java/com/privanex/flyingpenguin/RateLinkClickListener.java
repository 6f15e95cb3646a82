package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateLinkClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   RateLinkClickListener(final ConsentDialogHolder cdh_param) {

      this.parent = cdh_param;
   }

   public final void onClick(final View param) {
      // Any exception from reading rate_url or launching the intent is swallowed, so the tap does
      // nothing.
      try {
         final String s_uri_value_1 = this.parent.activity.getResources().getString(R.string.rate_url);
         this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s_uri_value_1)));
      } catch(Exception e_1) {

      }
   }
}
