/*
 * Closes the holder's dialog, then starts an ErrorDialogThread that shows the error dialog on the
 * UI thread.
 */
package com.privanex.flyingpenguin;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

   final ConsentDialogHolder parent;

   RetryClickListener(final ConsentDialogHolder parent) {

      this.parent = parent;
   }

   public final void onClick(final View view) {
      this.parent.dialog.dismiss();
      new ErrorDialogThread(this).start();
   }
}
