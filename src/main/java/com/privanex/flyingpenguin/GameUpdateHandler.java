/*
 * Runs the per-frame game rules. Each update tests the player against rockets, springs, fans and
 * birds, then refills launch power, moves its meter line and records the distance of the current
 * throw. Rockets, springs and birds fire once each through their active or consumed flags, while
 * fans act on every frame they overlap the player. The throw being scored is chosen by livesLeft
 * 3, 2 or 1, and all state lives on game.activity.
 */
package com.privanex.flyingpenguin;

import org.andengine.engine.handler.IUpdateHandler;

final class GameUpdateHandler implements IUpdateHandler {
    
    final GameScene game;
    
    GameUpdateHandler(final GameScene game) {
    
        this.game = game;
    }
    
    @Override
    public final void onUpdate(final float pSecondsElapsed) {
        
        {
            
            for (final HazardSprite rocket : game.activity.rocketItems) {
                
                // The active flag makes each rocket boost once; nothing here clears it.
                if ((rocket.collidesWith(game.activity.player)) && (!rocket.active)) {
                    
                    rocket.active = true;
                    
                    // Adds 400 only while below 3000, so 2800 becomes 3200 but 3000 stays 3000;
                    // one boost can carry speed past 3000.
                    game.activity.player.velocityX = game.activity.player.velocityX < 3000.0f ? game.activity.player.velocityX + 400.0f : game.activity.player.velocityX;
                    
                    // Vertical speed is divided by 1.5, so -600 becomes -400.
                    game.activity.player.velocityY /= 1.5f;
                    
                    rocket.setVisible(false);
                    
                    if (game.activity.rocketSound != null)
                        
                        game.activity.rocketSound.play();
                    
                    game.activity.rocketHits++;
                    
                    // maxSpeedReached is saved the first time speed passes 3000, as in the 2800 to
                    // 3200 case.
                    if ((!game.activity.maxSpeedReached) && (game.activity.player.velocityX > 3000.0f)) {
                        
                        game.activity.maxSpeedReached = true;
                        
                        game.activity.savePreferences();
                    }
                }
            }
        }
        
        {
            
            for (final ItemSprite spring : game.activity.springItems) {
                
                if ((spring.collidesWith(game.activity.player)) && (!spring.active)) {
                    
                    spring.active = true;
                    
                    // Raises horizontal speed to at least 1000: 600 becomes 1000, 1500 stays 1500.
                    game.activity.player.velocityX = game.activity.player.velocityX < 1000.0f ? 1000.0f : game.activity.player.velocityX;
                    
                    game.activity.player.velocityY = -1000.0f;
                    
                    spring.animate(new long[] {100L, 100L, 100L, 100L}, 0, 3, false);
                    
                    // Puts the player at a fixed y of 23850 (24000 minus 150) and clears gliding.
                    game.activity.player.setY(24000 - 150.0f);
                    
                    game.activity.player.gliding = false;
                    
                    // Wind music starts and earth music pauses, each only if loaded and not
                    // already in that state.
                    if ((game.activity.windMusic != null) && (!game.activity.windMusic.isPlaying()))
                        
                        game.activity.windMusic.play();
                    
                    if ((game.activity.earthMusic != null) && (game.activity.earthMusic.isPlaying()))
                        
                        game.activity.earthMusic.pause();
                    
                    if (game.activity.springSound != null)
                        
                        game.activity.springSound.play();
                    
                    game.activity.player.flying = true;
                    
                    // Starts the looping flight frames on the life sprite of the current throw.
                    if (game.activity.livesLeft == 3)
                        
                        game.activity.animSprite1.animate(new long[] {200L, 200L}, 1, 2, true);
                        
                    else if (game.activity.livesLeft == 2)
                        
                        game.activity.animSprite2.animate(new long[] {200L, 200L}, 1, 2, true);
                    
                    else if (game.activity.livesLeft == 1)
                        
                        game.activity.animSprite3.animate(new long[] {200L, 200L}, 1, 2, true);
                }
            }
        }
        
        {
            
            // Fans have no once-only flag, so they act on every frame of overlap.
            for (final AnimatedObstacleSprite fan : game.activity.fanItems) {
                
                if (fan.collidesWith(game.activity.player)) {
                    
                    if ((game.activity.fanMusic != null) && (!game.activity.fanMusic.isPlaying()))
                        
                        game.activity.fanMusic.play();
                    
                    // Positive velocityY is zeroed; otherwise 60 is subtracted each frame, so -100
                    // becomes -160.
                    if (game.activity.player.velocityY > 0.0f)
                        
                        game.activity.player.velocityY = 0.0f;
                    
                    else game.activity.player.velocityY -= 60.0f;
                }
            }
        }
        
        // Once hasBubble is set, no bird is checked again, so only the first bird touched counts.
        if (!game.activity.hasBubble) {
            
            for (final PooledSprite bird : game.activity.birdItems) {
                
                // consumed stops the same bird from granting a bubble twice.
                if ((bird.collidesWith(game.activity.player)) && (!bird.consumed)) {
                    
                    bird.consumed = true;
                    
                    game.activity.hasBubble = true;
                    
                    game.activity.bubbleSprite.setVisible(true);
                    
                    if (game.activity.liveSound != null)
                        
                        game.activity.liveSound.play();
                }
            }
        }
        
        // Refill is 0.3 per update, not scaled by pSecondsElapsed, so from 0 the meter fills after
        // about 334 updates.
        if (game.activity.launchPower < 100.0f) {
            
            game.activity.launchPower += 0.3;
        }
        
        // Clamps the overshoot: 99.9 plus 0.3 gives 100.2, set back to 100.
        if (game.activity.launchPower > 100.0f) game.activity.launchPower = 100.0f;
        
        // Vertical meter line at x 750 ending at y 115; its length equals launchPower, from y 15
        // at full power down to zero length at 0.
        game.activity.guideLine4.setPosition(750, 115.0f - game.activity.launchPower, 750, 115.0f);
        
        // Distance is x divided by 100, shown rounded: x 12360 gives 123.6, displayed as 124.
        // Nothing is scored while aiming.
        if ((!game.activity.aiming) && (game.activity.livesLeft == 3)) {
            
            game.activity.distance1 = game.activity.player.getX() / 100.0f;
            
            game.activity.firstScoreText.setText(String.format("%.0f", game.activity.distance1));
        }
        else if ((!game.activity.aiming) && (game.activity.livesLeft == 2)) {
            
            game.activity.distance2 = game.activity.player.getX() / 100.0f;
            
            game.activity.secondScoreText.setText(String.format("%.0f", game.activity.distance2));
        }
        else if ((!game.activity.aiming) && (game.activity.livesLeft == 1)) {
            
            game.activity.distance3 = game.activity.player.getX() / 100.0f;
            
            game.activity.thirdScoreText.setText(String.format("%.0f", game.activity.distance3));
        }
        
        // Set once, on the first frame after launch that y drops below 0; nothing here clears it.
        if ((!game.activity.aiming) && (!game.activity.groundReached) && (game.activity.player.getY() < 0.0f)) {
            
            game.activity.groundReached = true;
        }
    }
    
    @Override
    public final void reset() {
        
    }
}
