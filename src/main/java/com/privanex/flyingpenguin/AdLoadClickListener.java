/*
 * Each click starts a new AdLoadThread, which hands the ad work back to the activity's UI thread.
 */
package com.privanex.flyingpenguin;

final class AdLoadClickListener implements android.view.View.OnClickListener {

   final ConsentDialogHolder parent;

   AdLoadClickListener(final ConsentDialogHolder parent) {

      this.parent = parent;
   }

   public final void onClick(final android.view.View view) {
      new AdLoadThread(this).start();
   }
}
