/*
 * Obstacle sprite that loops a four-frame animation. Once it falls more than 800 units behind the
 * player's x position, it scores once, passes itself to activity.recycleFanItem and calls
 * spawnRandomItem. reset clears the score flag so that a reused sprite can score again.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;

public final class AnimatedObstacleSprite extends AnimatedSprite {
    /**
     * Limits the behind-the-player branch to one run per life. Without it, every later frame would
     * recycle and spawn again.
     */
    boolean scored = false;
    final MainActivity activity;

    public AnimatedObstacleSprite(
            MainActivity activity,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    { // Constructor method
        super(
            0.0F, 0.0F,
            activity.obstacleSize, activity.obstacleSize,
            activity.obstacleTextureRegion, vbo);

        this.activity = activity;

        setZIndex(4);
        setCullingEnabled(true);
        // Frames 0 to 3 are shown for 100 ms each and loop, so one cycle takes 400 ms.
        animate(new long[]{100, 100, 100, 100},
                0, 3, true);
    } // Constructor method

    @Override
    protected final void onManagedUpdate(
            float pSecondsElapsed
    )
    { // Method
        // The sprite is far enough behind the player
        if (getX() + 800 <
                activity.player.getX() &&
                !scored
        ) { // Scored the point
            scored = true;
            activity.recycleFanItem(this);
            activity.spawnRandomItem();
        } // Scored the point

        super.onManagedUpdate(pSecondsElapsed);
    } // method

    @Override
    public final void reset()
    { // method
        scored = false;
        setVisible(true);
        setIgnoreUpdate(false);
    } // method
} // class
