/*
 * Background thread that shows the game scene once it is ready, or after a time limit. The first
 * scene change happens only after 10 ms. The thread then polls gameSceneReady every 500 ms for up
 * to 10 checks, and switches the engine, HUD and camera chase target to the game if the engine
 * still exists.
 */
package com.privanex.flyingpenguin;

final class GameStartThread extends Thread {
    final MainActivity activity;

    GameStartThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = 0;
        try {
            Thread.sleep(10L);
            // Wait up to 10 x 500 ms for the game scene to be ready
            for (;;) {
                // If the scene becomes ready at the third check, the switch happens after about
                // 1.51 s. If it never becomes ready, the loop ends after 10 checks, about 5.01 s,
                // and the switch still goes ahead.
                if (i < 10) {
                    Thread.sleep(500L);
                    if (!activity.gameSceneReady) {
                        i++;
                        continue;
                    }
                }
                break;
            }
            if (activity.mEngine != null) {
                activity.mEngine.setScene(activity.gameScene);
                activity.currentScene = "gameScene";
                activity.camera.setHUD(activity.hud);
                activity.camera.setChaseEntity(activity.player);
                activity.onGameSceneShown();
            }
        } catch (java.lang.InterruptedException e) {
            e.printStackTrace();
        }
    }
}
