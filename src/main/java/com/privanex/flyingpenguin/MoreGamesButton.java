package com.privanex.flyingpenguin;

// Seen from the start screen. More games button
final class MoreGamesButton extends FittedText {
    final GameScene scene;

    MoreGamesButton(
            GameScene scene,
            org.andengine.opengl.font.Font font
    )
    {
       super(
               scene.activity,
               0.0F,
               0.0F,
               font,
               "More games"
       );
       this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(
            org.andengine.input.touch.TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY
            )
    { // More games text Button
        // Only the down phase logs, so there is one event per tap, carrying the current
        // more-button mode.
        if (pSceneTouchEvent.isActionDown())
        { // Touch action down event
            scene.activity.logEvent(
                    "more_button_clicked",
                    "moreButtonMode_=_" + scene.activity.getMoreButtonMode()
            );
        } // Touch action down event

        // Every touch phase is reported as handled, including move and up.
        return true;
    } // More games text Button
} // class
