package com.privanex.flyingpenguin;

final class AdLoadThread extends Thread {

   final AdLoadClickListener parent;

   AdLoadThread(final AdLoadClickListener alcl_param) {
      super();
      this.parent = alcl_param;
   }

   public final void run() {
      try
      {
         // Only posts the ad-load work to the UI thread. The 10 ms sleep just delays the thread's
         // exit.
         this.parent.parent.activity.runOnUiThread(new AdLoadRunnable(this));
         Thread.sleep(10);
      }
      catch (InterruptedException e){
         e.printStackTrace();
      }
   }
}
