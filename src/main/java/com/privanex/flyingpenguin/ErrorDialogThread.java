/*
 * Started by RetryClickListener. It posts an ErrorDialogRunnable to the UI thread and then sleeps
 * 10 ms, printing the stack trace if interrupted.
 */
package com.privanex.flyingpenguin;

final class ErrorDialogThread extends Thread {

   final RetryClickListener parent;

   ErrorDialogThread(final RetryClickListener parent) {

      this.parent = parent;
   }

   public final void run() {
      try
      {
         this.parent.parent.activity.runOnUiThread(new ErrorDialogRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e){
         e.printStackTrace();
      }
   }
}
