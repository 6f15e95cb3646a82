package com.privanex.flyingpenguin;

final class AdLoadClickListener implements android.view.View.OnClickListener {

   final ConsentDialogHolder parent;

   AdLoadClickListener(final ConsentDialogHolder cdh_param) {

      this.parent = cdh_param;
   }

   /**
    * Unlike the other holder listeners, this one leaves the holder's dialog open.
    */
   public final void onClick(final android.view.View param) {
      final AdLoadThread alt_adLoadThread = new AdLoadThread(this);
      alt_adLoadThread.start();
   }
}
