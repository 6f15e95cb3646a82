/*
 * Background thread that only posts a FinishActivityRunnable, built from itself, to the promo
 * scene's activity UI thread.
 */
package com.privanex.flyingpenguin;

final class UiPostThread extends Thread {
    final PromoScene scene;

    UiPostThread(PromoScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.activity.runOnUiThread(new FinishActivityRunnable(this));
    }
}
