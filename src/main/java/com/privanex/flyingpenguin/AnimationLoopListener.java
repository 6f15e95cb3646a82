/*
 * Listens to an animated sprite and, when its animation ends, restarts the looping two-frame
 * animation (frames 1 and 2, 200 ms each) on the life sprite for the current throw: animSprite1
 * for livesLeft 3, animSprite2 for 2 and animSprite3 for 1. Start, loop and frame events are
 * ignored, and all state is read through game.activity.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class AnimationLoopListener implements IAnimationListener {
    
    final GameScene game;
    
    AnimationLoopListener(final GameScene game) {
        
        this.game = game;
    }
    
    @Override
    public final void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
        
    }
    
    @Override
    public final void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {
        
    }
    
    @Override
    public final void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {
        
    }
    
    @Override
    public final void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {
        
        // A livesLeft outside 1 to 3, such as 0, restarts no sprite.
        if (game.activity.livesLeft == 3)
            
            game.activity.animSprite1.animate(new long[] {200L, 200L}, 1, 2, true);
            
        else if (game.activity.livesLeft == 2)
            
            game.activity.animSprite2.animate(new long[] {200l, 200l}, 1, 2, true);
        
        else if (game.activity.livesLeft == 1)
            
            game.activity.animSprite3.animate(new long[] {200L, 200L}, 1, 2, true);
    }
}
