package com.privanex.flyingpenguin;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   RetryClickListener(final ConsentDialogHolder cdh_param) {

      this.parent = cdh_param;
   }

   /**
    * The holder's dialog is dismissed first. The error dialog then arrives by way of a background
    * thread.
    */
   public final void onClick(final View param) {
      this.parent.dialog.dismiss();
      final ErrorDialogThread edt_errorDialogThread = new ErrorDialogThread(this);
      edt_errorDialogThread.start();
   }
}
