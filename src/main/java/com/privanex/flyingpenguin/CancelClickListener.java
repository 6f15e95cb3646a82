/*
 * Does nothing on click, so the Cancel button only closes the dialog.
 */
package com.privanex.flyingpenguin;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

   public final void onClick(final DialogInterface dialogInterface, final int which) {
   }
}
