/*
 * Sprite button that, on touch-down, asks the system to show the studio's Instagram page through
 * an ACTION_VIEW intent and ignores any failure to start it.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;
import android.net.Uri;

final class InstagramButton extends org.andengine.entity.sprite.Sprite {
    final GameScene scene;

    InstagramButton(
            GameScene scene,
            org.andengine.opengl.texture.region.TextureRegion
                inButton,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    {
        super(
                0.0F,
                0.0F,
                inButton, vbo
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
        if (pSceneTouchEvent.isActionDown()) {
            // Catching every exception means a device with no handler for the link does not crash
            // on this touch. In that case startActivity throws ActivityNotFoundException.
            try {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/examplestudio"));
                scene.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } // Touch action down event
        return true;
    }
}
