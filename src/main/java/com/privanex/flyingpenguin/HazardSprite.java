/*
 * Recyclable rocket obstacle that loops tiles 0 and 1 every 50 ms. Once the player is more than a
 * screen width past it, it hands itself back through recycleRocket and asks for a new item. reset
 * then makes it usable again.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HazardSprite extends AnimatedSprite {
    /**
     * Set when the sprite has been recycled. This keeps the recycle-and-spawn step from running
     * again on later frames until reset.
     */
    boolean triggered;
    boolean active;
    final MainActivity activity;

    public HazardSprite(MainActivity activity, VertexBufferObjectManager vboManager) {
        super(0.0f, 0.0f, activity.hazardWidth, activity.hazardHeight, activity.rocketTiles, vboManager);
        this.active = false;
        this.triggered = false;
        this.activity = activity;
        setZIndex(4);
        setCullingEnabled(true);
        animate(new long[]{50, 50}, 0, 1, true);
    }

    // Once the player has passed it by a screen width, recycle it and spawn a new item
    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // A rocket at x 1000 is recycled once the player's x passes 1800.
        if (getX() + 800 < this.activity.player.getX() && !this.triggered) {
            this.triggered = true;
            this.activity.recycleRocket(this);
            this.activity.spawnRandomItem();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Clears both flags, shows the sprite again and resumes its updates, so it can be placed and
     * used again.
     */
    @Override
    public final void reset() {
        this.triggered = false;
        this.active = false;
        setVisible(true);
        setIgnoreUpdate(false);
    }
}
