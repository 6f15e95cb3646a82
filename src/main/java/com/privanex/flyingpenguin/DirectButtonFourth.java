/*
 * Touchable sprite that, on each touch-down, reads the activity's fourth direct-button value and
 * logs a direct_button_clicked event with it, but only when the value is -3 or more.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.Sprite;

final class DirectButtonFourth extends Sprite {
    final GameScene scene;

    DirectButtonFourth(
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
    { // Fourth direct button
        // Touch action down event
        if (pSceneTouchEvent.isActionDown())
        { // Fourth direct button onTouch
        int flag =
                scene.activity.getFourthDirectButtonValue();
        // A value of -4 or lower logs nothing. A value of 0, for example, is logged with the
        // parameter "directButtonMode_=_0".
        if (flag >= -3) {
            scene.activity.logEvent(
                    "direct_button_clicked",
                    "directButtonMode_=_" +
                            Integer.toString(flag)
            );
                }
            } // Fourth direct button onTouch

        // Returns true for all touch phases, so move and up events are handled here too even
        // though they trigger nothing.
        return true;
    }
}
