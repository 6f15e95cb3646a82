/*
 * When run, finishes the activity reached through the owning UiPostThread's scene.
 */
package com.privanex.flyingpenguin;

final class FinishActivityRunnable implements Runnable {
    final UiPostThread owner;

    FinishActivityRunnable(UiPostThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.scene.activity.finish();
    }
}
