/*
 * Each touch-down on this sprite starts a ConsentDialogThread, which posts the privacy dialog to
 * the UI thread rather than building it inside the engine's touch handling.
 */
package com.privanex.flyingpenguin;

// Seen from the start screen. Privacy settings are opened from that button
final class PrivacyButton
        extends
          org.andengine.entity.sprite.Sprite {
    final GameScene scene;

    PrivacyButton(
            GameScene scene,
            org.andengine.opengl.texture.region.TextureRegion
                privacyButton,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    {
        super(
                0.0F,
                0.0F,
                privacyButton, vbo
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
        // The superclass result is ignored; this method reports every touch as handled.
        super.onAreaTouched(
                pSceneTouchEvent,
                pTouchAreaLocalX, pTouchAreaLocalY
        );

        if (pSceneTouchEvent.isActionDown())
        { // Touch
            // A fresh thread starts on each touch-down, so repeated taps each build and show their
            // own dialog.
            new ConsentDialogThread(this).start();
        }

        return true;
    }
} // class
