// Stand-in for AndEngine's animated sprite: frames of a tiled region that advance with update time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int currentTileIndex;
    private boolean animationRunning;
    private boolean animationStarted;
    private long[] frameDurations;
    private int firstTileIndex;
    private boolean loop;
    private long progress;
    private IAnimationListener listener;

    public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void setCurrentTileIndex(int pTileIndex) { currentTileIndex = pTileIndex; }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
    }

    /** Plays tiles first to last, each for its duration in ms, once or looping. */
    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop, IAnimationListener pListener) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("One duration is needed for each frame");
        }
        frameDurations = pFrameDurations;
        firstTileIndex = pFirstTileIndex;
        loop = pLoop;
        listener = pListener;
        progress = 0;
        animationStarted = false;
        animationRunning = true;
        currentTileIndex = pFirstTileIndex;
    }

    public void stopAnimation() { animationRunning = false; }

    public void stopAnimation(int pTileIndex) {
        animationRunning = false;
        currentTileIndex = pTileIndex;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (animationRunning) {
            // Truncates to whole milliseconds, so an update shorter than 1 ms adds no progress;
            // AndEngine counts nanoseconds.
            advance((long) (pSecondsElapsed * 1000.0f));
        }
    }

    private void advance(long pMilliseconds) {
        IAnimationListener current = listener;
        if (!animationStarted) {
            animationStarted = true;
            if (current != null) {
                current.onAnimationStarted(this, loop ? -1 : 0);
            }
        }
        long total = 0;
        for (long duration : frameDurations) {
            total += duration;
        }
        progress += pMilliseconds;
        if (progress >= total) {
            if (!loop) {
                animationRunning = false;
                currentTileIndex = firstTileIndex + frameDurations.length - 1;
                if (current != null) {
                    current.onAnimationFinished(this);
                }
                return;
            }
            progress %= total;
            if (current != null) {
                current.onAnimationLoopFinished(this, -1, -1);
            }
        }
        int frame = 0;
        for (long elapsed = frameDurations[0]; elapsed <= progress; elapsed += frameDurations[frame]) {
            frame++;
        }
        int oldTileIndex = currentTileIndex;
        currentTileIndex = firstTileIndex + frame;
        if (current != null && oldTileIndex != currentTileIndex) {
            current.onAnimationFrameChanged(this, oldTileIndex - firstTileIndex, frame);
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
