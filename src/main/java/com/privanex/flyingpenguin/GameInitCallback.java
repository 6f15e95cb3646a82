/*
 * One-shot engine timer that builds the game. It creates the HUDs and item lists, loads
 * preferences, fetches the VBO manager, loads textures and fonts, and sets up the game scene. It
 * then either hands off to GameStartThread, which waits for the scene to be ready, or shows the
 * game scene at once. The immediate path is taken only when consentMode is non-zero, gameStarted
 * is false, and consentInfo is null or its a() returns true.
 */
package com.privanex.flyingpenguin;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class GameInitCallback implements ITimerCallback {
    final MainActivity activity;

    GameInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        MainActivity activity = this.activity;
        // Unregistering first keeps the timer from firing a second time and rebuilding everything.
        activity.mEngine.unregisterUpdateHandler(timerHandler);
        activity.hud = new HUD();
        activity.loadingHud = new HUD();
        // Each item list starts empty on every run, so items from any earlier run are not carried
        // over.
        activity.rocketItems = new ArrayList<>();
        activity.springItems = new ArrayList<>();
        activity.birdItems = new ArrayList<>();
        activity.fanItems = new ArrayList<>();
        activity.cloudItems = new ArrayList<>();
        activity.loadPreferences();
        activity.vboManager = activity.getVertexBufferObjectManager();
        activity.loadTexturesAndFonts();
        activity.setupGameScene();
        if (activity.consentMode == 0 || activity.gameStarted || (activity.consentInfo != null && (!activity.consentInfo.a()))) {
            new GameStartThread(activity).start();
        } else {
            // Same steps as GameStartThread, but without waiting on gameSceneReady.
            activity.mEngine.setScene(activity.gameScene);
            activity.currentScene = "gameScene";
            activity.camera.setHUD(activity.hud);
            activity.camera.setChaseEntity(activity.player);
            activity.onGameSceneShown();
        }
    }
}
