/*
 * Scene-wide touch handling for the catapult throw. While aiming, drags move the player within a
 * limited area and stretch the two guide lines to it; releasing launches the player from its
 * offset to catapultSprite. Once flying, each tap spends launch power for an upward push and plays
 * a short flap animation. TouchAreaSprite repeats the aiming logic, and whichever handles the
 * release first clears aiming, so one release launches once.
 */
package com.privanex.flyingpenguin;

import android.util.Log;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchListener implements IOnSceneTouchListener {
    
    final GameScene game;
    
    SceneTouchListener(final GameScene game) {
        
        this.game = game;
    }
    
    @Override
    public final boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        
        if (pSceneTouchEvent.isActionDown()) {
            // Taps only count while flying; before launch a press does nothing here.
            if (game.activity.player.flying) {
                // Each tap costs up to 15 power for up to 400 upward speed: at 40 power, velocityY
                // drops by 400 and 25 power remains.
                if (game.activity.launchPower > 15.0f) {
                    game.activity.player.velocityY -= 400.0f;
                    game.activity.launchPower -= 15.0f;
                } else {
                    // Below 15 the push scales with what is left: 9 power gives 9 times 400 over
                    // 15, that is 240, and power becomes 0.
                    game.activity.player.velocityY -= (game.activity.launchPower * 400.0f) / 15;
                    game.activity.launchPower = 0.0f;
                }
                // Frames 3 and 4 play once at 100 ms each, and animationListener1 is told when
                // they finish.
                if (game.activity.livesLeft == 3) {
                    game.activity.animSprite1.animate(new long[] { 100l, 100l }, 3, 4, false, game.activity.animationListener1);
                } else if (game.activity.livesLeft == 2) {
                    game.activity.animSprite2.animate(new long[] { 100l, 100l }, 3, 4, false, game.activity.animationListener1);
                } else if (game.activity.livesLeft == 1) {
                    game.activity.animSprite3.animate(new long[] { 100l, 100l }, 3, 4, false, game.activity.animationListener1);
                }
            }
        }
        if (pSceneTouchEvent.isActionMove()) {
            if (game.activity.aiming) {
                // The player follows the drag only left of 3/5 of baseWidth and inside a vertical
                // band above the catapult base. Elsewhere it stays put.
                if (pSceneTouchEvent.getX() < game.activity.baseWidth * 3.0f / 5.0f) {
                    if (pSceneTouchEvent.getY() > 24000.0f - game.activity.bottomOffset - game.activity.catapultHeight - 15.0f && pSceneTouchEvent.getY() < 24000.0f - game.activity.bottomOffset - game.activity.startY) {
                        game.activity.player.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                        // Each guide line runs from a point 5 units inside one edge of the
                        // catapult top to the touch point, offset by startY / 2 in y.
                        game.activity.guideLine1.setPosition(game.activity.baseWidth * 3.0f / 5.0f + 5.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, pSceneTouchEvent.getX(), pSceneTouchEvent.getY() + (game.activity.startY / 2.0f));
                        game.activity.guideLine2.setPosition(game.activity.baseWidth * 3.0f / 5.0f - 5.0f + game.activity.catapultWidth, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, pSceneTouchEvent.getX(), pSceneTouchEvent.getY() + (game.activity.startY / 2.0f));
                    }
                }
            }
        }
        if (pSceneTouchEvent.isActionUp()) {
            if (game.activity.aiming) {
                // Launch speed is 7 times the offset from catapultSprite to the player. For
                // example, 100 left of it gives velocityX 700, and 50 below it gives velocityY
                // -350.
                float velocityX = (game.activity.catapultSprite.getX() - game.activity.player.getX());
                
                float velocityY = -(game.activity.player.getY() - game.activity.catapultSprite.getY());
                
                game.activity.player.velocityX = velocityX * 7.0f;
                game.activity.player.velocityY = velocityY * 7.0f;
                
                // Flying lets taps boost, and clearing aiming and canGrab blocks a second grab or
                // launch in this throw.
                game.activity.player.flying = true;
                game.activity.aiming = false;
                game.activity.canGrab = false;
                Log.d("MYLOG", "Up");
                // Both guide lines return to rest, ending at the same point: the catapult's centre
                // x and 95 past their anchor y.
                game.activity.guideLine1.setPosition(game.activity.baseWidth * 3.0f / 5.0f + 5.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, game.activity.baseWidth * 3.0f / 5.0f + game.activity.catapultWidth / 2.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 100.0f);
                game.activity.guideLine2.setPosition(game.activity.baseWidth * 3.0f / 5.0f - 5.0f + game.activity.catapultWidth, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, game.activity.baseWidth * 3.0f / 5.0f + game.activity.catapultWidth - game.activity.catapultWidth / 2.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 100.0f);
                if (game.activity.livesLeft == 3)
                    game.activity.animSprite1.animate(new long[] { 200l, 200l }, 1, 2, true);
                else if (game.activity.livesLeft == 2)
                    game.activity.animSprite2.animate(new long[] { 200l, 200l }, 1, 2, true);
                else if (game.activity.livesLeft == 1)
                    game.activity.animSprite3.animate(new long[] { 200l, 200l }, 1, 2, true);
                // Wind music starts if loaded and not already playing; the catapult sound plays
                // only if loaded.
                if ((game.activity.windMusic != null) && (!game.activity.windMusic.isPlaying())) {
                    game.activity.windMusic.play();
                }
                if (game.activity.catapultSound != null)
                    game.activity.catapultSound.play();
                game.activity.launchCount++;
                if (game.activity.restartPending) {
                    // The start button is unregistered as well as detached, so it no longer takes
                    // touches, before restartGame runs.
                    game.activity.hud.unregisterTouchArea(game.activity.startButton);
                    game.activity.hud.detachChild(game.activity.startButton);
                    game.activity.hud.detachChild(game.activity.startScreenSprite);
                    game.activity.restartGame();
                }
            }
        }
        // Returns true for every event, marking it handled.
        return true;
    }
}
