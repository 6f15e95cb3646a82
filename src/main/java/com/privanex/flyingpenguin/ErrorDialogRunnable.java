/*
 * Runs on the UI thread and shows an error dialog whose message sits inside a scroll view. OK goes
 * to OkClickListener and Cancel goes to a listener that does nothing.
 */
package com.privanex.flyingpenguin;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class ErrorDialogRunnable implements Runnable {

   final ErrorDialogThread parent;

   ErrorDialogRunnable(final ErrorDialogThread parent) {
      this.parent = parent;
   }

   public final void run() {
      final MainActivity activity = this.parent.parent.parent.activity;
      final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle(R.string.errordialog_title);
      // The scroll view is built with the application context, while the builder and the text view
      // use the activity.
      final ScrollView scrollView = new ScrollView(activity.getApplicationContext());
      final TextView textView = new TextView(activity);
      textView.setText(R.string.errordialog_message);
      scrollView.addView(textView);
      builder.setView(scrollView);
      builder.setPositiveButton(R.string.errordialog_ok, new OkClickListener(activity));
      builder.setNegativeButton(R.string.errordialog_cancel, new NoOpClickListener2());
      // show creates and displays the dialog in one step, so no reference to it is kept here.
      builder.show();
   }
}
