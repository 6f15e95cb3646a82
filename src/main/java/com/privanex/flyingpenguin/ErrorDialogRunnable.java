package com.privanex.flyingpenguin;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class ErrorDialogRunnable implements Runnable {

   final ErrorDialogThread parent;

   ErrorDialogRunnable(final ErrorDialogThread t_param) {
      this.parent = t_param;
   }

   /**
    * Posted through runOnUiThread, so the dialog is built on the UI thread.
    */
   public final void run() {
      // Three parent hops lead to the activity: thread, then click listener, then dialog holder.
      final MainActivity ma_activity_1 = this.parent.parent.parent.activity;
      final AlertDialog.Builder b_builder1 = new AlertDialog.Builder(ma_activity_1);
      b_builder1.setTitle(R.string.errordialog_title);
      final ScrollView sv_scroll_1 = new ScrollView(ma_activity_1.getApplicationContext());
      final TextView tv_textView = new TextView(ma_activity_1);
      tv_textView.setText(R.string.errordialog_message);
      sv_scroll_1.addView(tv_textView);
      b_builder1.setView(sv_scroll_1);
      // OK is handled by OkClickListener. Cancel is bound to a handler that does nothing.
      b_builder1.setPositiveButton(R.string.errordialog_ok, new OkClickListener(ma_activity_1));
      b_builder1.setNegativeButton(R.string.errordialog_cancel, new NoOpClickListener2());
      b_builder1.show();
   }
}
