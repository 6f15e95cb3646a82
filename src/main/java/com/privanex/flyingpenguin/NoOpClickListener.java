/*
 * Does nothing on click, so the button press only closes the dialog.
 */
package com.privanex.flyingpenguin;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

   public final void onClick(final DialogInterface dialogInterface, final int which) {
   }
}
