/*
 * On a tap, opens a URL from resources in a viewing app; it reads the same eula_url string that
 * EulaClickListener uses.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SupportLinkClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   SupportLinkClickListener(final ConsentDialogHolder parent) {

      this.parent = parent;
   }

   public final void onClick(final View view) {
      // Any exception, such as no app able to handle the VIEW intent, is caught and ignored, so
      // the tap does nothing.
      try {
         final String url = this.parent.activity.getResources().getString(R.string.eula_url);
         this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch(Exception e) {

      }
   }
}
