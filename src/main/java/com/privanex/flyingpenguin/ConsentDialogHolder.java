package com.privanex.flyingpenguin;

// Holds the privacy dialog so that its click listeners can reach it
public final class ConsentDialogHolder {
  final MainActivity activity;
  /**
   * Null until ConsentDialogRunnable creates the dialog, which happens before it is shown.
   */
  android.app.AlertDialog dialog;

  public ConsentDialogHolder(MainActivity activity)  {
    this.activity = activity;
    dialog = null;
  }
}
