/*
 * Recyclable spring item that shows tile 3 of the spring tiles and does not animate. Once the
 * player is more than a screen width past it, it hands itself back through recycleSpring and asks
 * for a new item. reset then makes it usable again.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ItemSprite extends AnimatedSprite {
    /**
     * Set when the sprite has been recycled. This keeps recycleSpring and spawnRandomItem from
     * running again on later frames until reset.
     */
    boolean triggered;
    boolean active;
    final MainActivity activity;

    public ItemSprite(MainActivity activity, VertexBufferObjectManager vboManager) {
        super(0.0f, 0.0f, activity.itemSize, activity.itemSize, activity.springTiles, vboManager);
        this.active = false;
        this.triggered = false;
        this.activity = activity;
        setZIndex(4);
        setCullingEnabled(true);
        setCurrentTileIndex(3);
    }

    // Once the player has passed it by a screen width, recycle it and spawn a new item
    @Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        // A spring at x 500 is recycled once the player's x passes 1300.
        if (getX() + 800 < this.activity.player.getX() && !this.triggered) {
            this.triggered = true;
            this.activity.recycleSpring(this);
            this.activity.spawnRandomItem();
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Clears both flags, resumes updates and shows the sprite again, so it can be placed and used
     * again.
     */
    @Override
    public final void reset() {
        this.active = false;
        this.triggered = false;
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
