package com.privanex.flyingpenguin;

// Posts the privacy dialog to the UI thread
final class ConsentDialogThread extends Thread
{ // Class
  final PrivacyButton owner;

  ConsentDialogThread(PrivacyButton button) {
    super();
    this.owner = button;
  }

  @Override
  public void run() {
    try {

      // Dialog views must be created on the UI thread. The sleep only delays this thread's exit.
      owner.scene.activity.runOnUiThread(
              new ConsentDialogRunnable(this));
      Thread.sleep(10);
    } catch(InterruptedException e) {
      e.printStackTrace();
    }
  }
} // Class
