package com.privanex.flyingpenguin;

final class AdLoadRunnable implements Runnable {

   final AdLoadThread parent;

   AdLoadRunnable(final AdLoadThread alt_param) {

      this.parent = alt_param;
   }

   public final void run() {
      // Runs on the UI thread. The parent and activity links lead back to MainActivity.
      final MainActivity ma_activity_1 = this.parent.parent.parent.activity;
      final j0.c_2 listener = new j0.c_2();
      Y0.a_2.a(ma_activity_1).c().e(ma_activity_1, listener);
   }
}
