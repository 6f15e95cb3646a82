/*
 * Runs on the UI thread. It reaches the activity through the thread, listener and holder chain,
 * then passes it and a new j0.c_2 to the Y0.a_2 call chain.
 */
package com.privanex.flyingpenguin;

final class AdLoadRunnable implements Runnable {

   final AdLoadThread parent;

   AdLoadRunnable(final AdLoadThread parent) {

      this.parent = parent;
   }

   public final void run() {
      final MainActivity activity = this.parent.parent.parent.activity;
      final j0.c_2 listener = new j0.c_2();
      Y0.a_2.a(activity).c().e(activity, listener);
   }
}
