package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SupportLinkClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   SupportLinkClickListener(final ConsentDialogHolder cdh_param) {

      this.parent = cdh_param;
   }

   public final void onClick(final View param) {
      // Opens eula_url, the same link as EulaClickListener. Any failure is swallowed.
      try {
         final String s_uri_value_1 = this.parent.activity.getResources().getString(R.string.eula_url);
         this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s_uri_value_1)));
      } catch(Exception e_1) {

      }
   }
}
