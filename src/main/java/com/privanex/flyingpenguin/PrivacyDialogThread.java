/*
 * Started by ReopenPrivacyDialogListener. It posts a PrivacyDialogRunnable to the UI thread and
 * then sleeps 10 ms, printing the stack trace if interrupted.
 */
package com.privanex.flyingpenguin;

final class PrivacyDialogThread extends Thread {

   final ReopenPrivacyDialogListener parent;

   PrivacyDialogThread(final ReopenPrivacyDialogListener parent) {

      this.parent = parent;
   }

   public final void run() {
      try
      {
         this.parent.parent.activity.runOnUiThread(new PrivacyDialogRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e){
         e.printStackTrace();
      }
   }
}
