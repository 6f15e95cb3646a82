/*
 * Opens the rate_url string resource in a viewing app when its view is tapped.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateLinkClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   RateLinkClickListener(final ConsentDialogHolder parent) {

      this.parent = parent;
   }

   public final void onClick(final View view) {
      // Any exception, such as a missing resource or no app able to handle the intent, is caught
      // and ignored, so the tap does nothing.
      try {
         final String url = this.parent.activity.getResources().getString(R.string.rate_url);
         this.parent.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch(Exception e) {

      }
   }
}
