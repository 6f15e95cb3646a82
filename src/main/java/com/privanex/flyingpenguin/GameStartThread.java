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
                MainActivity activity = this.activity;
                // After 10 checks, about 5 s, the scene is shown even if gameSceneReady is still
                // false.
                if (i < 10) {
                    Thread.sleep(500L);
                    if (!activity.gameSceneReady) {
                        i++;
                        continue;
                    }
                }
                break;
            }
            MainActivity activity2 = this.activity;
            // A null engine skips the switch, and nothing retries it.
            if (activity2.mEngine != null) {
                activity2.mEngine.setScene(activity2.gameScene);
                activity2.currentScene = "gameScene";
                activity2.camera.setHUD(activity2.hud);
                activity2.camera.setChaseEntity(activity2.player);
                activity2.onGameSceneShown();
            }
        } catch (java.lang.InterruptedException e) {
            e.printStackTrace();
        }
    }
}
