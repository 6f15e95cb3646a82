/*
 * Background thread that posts an AdLoadRunnable to the activity's UI thread and then sleeps 10
 * ms. An interrupt during the sleep only prints its stack trace.
 */
package com.privanex.flyingpenguin;

final class AdLoadThread extends Thread {

   final AdLoadClickListener parent;

   AdLoadThread(final AdLoadClickListener parent) {
      super();
      this.parent = parent;
   }

   public final void run() {
      try
      {
         this.parent.parent.activity.runOnUiThread(new AdLoadRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e){
         e.printStackTrace();
      }
   }
}
