/*
 * Touchable sprite that, on each touch-down, reads the activity's third direct-button value and
 * logs a direct_button_clicked event with it, but only when the value is -3 or above.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.Sprite;

final class DirectButtonThird extends Sprite {
    final GameScene scene;

    DirectButtonThird(
            GameScene scene,
            org.andengine.opengl.texture.region.TextureRegion
                directButton,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    {
        super(
                0.0F,
                0.0F,
                directButton, vbo
        );
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(
            org.andengine.input.touch.TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY
            )
    { // Third direct button
        // Touch action down event
        if (pSceneTouchEvent.isActionDown())
        { // Third direct button onTouch
        int flag =
                scene.activity.getThirdDirectButtonValue();
        // Only values below -3 are dropped. A value of 1, for example, goes out as
        // "directButtonMode_=_1".
        if (flag >= -3) {
            scene.activity.logEvent(
                    "direct_button_clicked",
                    "directButtonMode_=_" +
                            Integer.toString(flag)
            );
                }
            } // Third direct button onTouch

        // Every phase of the touch is reported as consumed, not only the down event that logs.
        return true;
    }
}
