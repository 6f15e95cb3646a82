package com.privanex.flyingpenguin;

final class PrivacyDialogRunnable implements Runnable {

   final PrivacyDialogThread parent;

   PrivacyDialogRunnable(final PrivacyDialogThread pdt_param) {

      this.parent = pdt_param;
   }

   /**
    * Runs on the UI thread and builds a new PrivacyDialog each time, never reusing one.
    */
   public final void run() {
      final MainActivity ma_activity_1 = this.parent.parent.parent.activity;
      final PrivacyDialog pd_pdialog_1 = new PrivacyDialog(ma_activity_1);
      pd_pdialog_1.showPrivacyDialog();
   }
}
