/*
 * When the watched animation finishes, stops the life sprite for the current throw on tile 0 and
 * then reports a lost life to the activity. The sprite is picked from livesLeft as in the other
 * listeners: 3, 2 and 1 map to animSprite1, animSprite2 and animSprite3.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

final class AnimationStopListener implements IAnimationListener {
    
    final GameScene game;
    
    AnimationStopListener(final GameScene game) {
        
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
        
        if (game.activity.livesLeft == 3)
            
            game.activity.animSprite1.stopAnimation(0);
            
        else if (game.activity.livesLeft == 2)
            
            game.activity.animSprite2.stopAnimation(0);
        
        else if (game.activity.livesLeft == 1)
            
            game.activity.animSprite3.stopAnimation(0);
        
        // Runs after the stop and for any livesLeft, even when no sprite matched.
        game.activity.onLifeLost();
    }
}
