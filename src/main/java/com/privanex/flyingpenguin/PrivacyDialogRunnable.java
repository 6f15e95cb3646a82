/*
 * On the UI thread, builds a new PrivacyDialog for the activity reached through the thread,
 * listener and holder chain, and shows it.
 */
package com.privanex.flyingpenguin;

final class PrivacyDialogRunnable implements Runnable {

   final PrivacyDialogThread parent;

   PrivacyDialogRunnable(final PrivacyDialogThread parent) {

      this.parent = parent;
   }

   public final void run() {
      new PrivacyDialog(this.parent.parent.parent.activity).showPrivacyDialog();
   }
}
