/*
 * Opens the eula_url string resource in a viewing app when the EULA link in the privacy dialog is
 * tapped.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class EulaClickListener implements View.OnClickListener {

   final PrivacyDialog dialog;

   EulaClickListener(final PrivacyDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(final View view) {
      // Any exception, such as no app able to handle the VIEW intent, is caught and ignored, so
      // the tap does nothing.
      try {
         final String url = this.dialog.activity.getResources().getString(R.string.eula_url);
         this.dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch(Exception e) {

      }
   }
}
