/*
 * Background tile that scrolls more slowly than the camera. The constructor picks one of tiles 0
 * to 3 at random, and each update places the sprite relative to the camera's left edge before the
 * normal update runs.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackgroundSprite extends AnimatedSprite {
    /**
     * Extra distance from the camera's left edge. It starts at 0 and is added on every update.
     */
    float offset;
    final MainActivity activity;

    public BackgroundSprite(MainActivity activity, float x, float y, VertexBufferObjectManager vboManager) {
        super(x, y, activity.tileWidth, activity.tileHeight, activity.icebergTiles, vboManager);
        this.offset = 0.0f;
        this.activity = activity;
        setZIndex(1);
        setCurrentTileIndex(activity.random.nextInt(4));
        setCullingEnabled(true);
    }

    // Parallax: follows the camera but drifts back by 1/50 of its offset
    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        MainActivity activity = this.activity;
        float xMin = activity.camera.getXMin();
        // With the camera's left edge at 1000 and offset at 200, x becomes 1000 + 200 - 20 = 1180,
        // so the tile lags the camera by 20 units there. The y position is left unchanged.
        setPosition(xMin + this.offset - (activity.camera.getXMin() / 50.0f), getY());
        super.onManagedUpdate(pSecondsElapsed);
    }
}
