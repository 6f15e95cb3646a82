/*
 * Sprite button whose touch-down calls the activity's openPrivacySettings and then
 * savePreferences, in that order. Move and up events do nothing but are still reported as handled.
 */
package com.privanex.flyingpenguin;

final class SettingsButton
        extends
            org.andengine.entity.sprite.Sprite {
    final GameScene scene;

    SettingsButton(
            GameScene scene,
            org.andengine.opengl.texture.region.TextureRegion
                settingsButton,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    {
        super(
                0.0F,
                0.0F,
                settingsButton, vbo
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
            scene.activity.openPrivacySettings();

            scene.activity.savePreferences();
        } // Touch action down event
        return true;
    }
}
