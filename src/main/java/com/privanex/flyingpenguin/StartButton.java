package com.privanex.flyingpenguin;

// Seen from the start screen till the first tap on the screen
final class StartButton extends FittedText {
    final GameScene scene;

    StartButton(
            GameScene scene,
            org.andengine.opengl.font.Font font
    )
    {
       super(
               scene.activity,
               0.0F,
               0.0F,
               font,
               "Start"
       );
       this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(
            org.andengine.input.touch.TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY
            )
    {
        if (pSceneTouchEvent.isActionDown())
        { // OnTouch code
            // Taps before readyToStart are ignored but still consumed.
            if (scene.activity.readyToStart) { // Leave the menu
                // The Start text stops receiving touches before it leaves the HUD. It and the start
                // screen are removed before the game starts.
                scene.activity.hud.unregisterTouchArea(scene.activity.startButton);
                scene.activity.hud.detachChild(scene.activity.startButton);
                // Remove tap to start text
                scene.activity.hud.detachChild(scene.activity.startScreenSprite);
                // Start the game
                scene.activity.startGame();
            }
        } // OnTouch code

        return true;
    }
}
