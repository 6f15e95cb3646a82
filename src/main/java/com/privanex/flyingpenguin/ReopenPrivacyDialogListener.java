/*
 * Closes the holder's dialog first, then starts a PrivacyDialogThread that shows a new privacy
 * dialog on the UI thread.
 */
package com.privanex.flyingpenguin;

final class ReopenPrivacyDialogListener implements android.view.View.OnClickListener {

   final ConsentDialogHolder parent;

   ReopenPrivacyDialogListener(final ConsentDialogHolder parent) {

      this.parent = parent;
   }

   public final void onClick(final android.view.View view) {
      this.parent.dialog.dismiss();
      new PrivacyDialogThread(this).start();
   }
}
