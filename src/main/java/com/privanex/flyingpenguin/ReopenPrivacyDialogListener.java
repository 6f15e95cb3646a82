package com.privanex.flyingpenguin;

final class ReopenPrivacyDialogListener implements android.view.View.OnClickListener {

   final ConsentDialogHolder parent;

   ReopenPrivacyDialogListener(final ConsentDialogHolder cdh_param) {

      this.parent = cdh_param;
   }

   /**
    * Closes the holder's dialog before a new privacy dialog is posted to the UI thread.
    */
   public final void onClick(final android.view.View param) {
      this.parent.dialog.dismiss();
      final PrivacyDialogThread pdt_privacyDialogThread = new PrivacyDialogThread(this);
      pdt_privacyDialogThread.start();
   }
}
