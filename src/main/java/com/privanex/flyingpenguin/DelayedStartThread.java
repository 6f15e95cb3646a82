/*
 * Background thread that times the switch from the loading screens to the game. After 900 ms it
 * shows the next scene and stores startTime in loadStartTime. After a further 2800 ms, 3.7 s in
 * all, it shows the game scene if loadingInGameScene is still current. An interrupt prints the
 * stack trace and skips the remaining steps.
 */
package com.privanex.flyingpenguin;

final class DelayedStartThread extends Thread {
    final long startTime;
    final MainActivity activity;

    DelayedStartThread(MainActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        try {
            Thread.sleep(900L);
            activity.showNextScene();
            activity.loadStartTime = this.startTime;
            Thread.sleep(2800L);
            if (activity.currentScene.equals("loadingInGameScene") && activity.mEngine != null) {
                activity.showGameScene();
            }
        } catch (java.lang.InterruptedException e) {
            e.printStackTrace();
        }
    }
}
