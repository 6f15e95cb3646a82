/*
 * A sprite acting as the grab handle for the catapult. A press starts aiming only while canGrab is
 * set; dragging and releasing then run the same rules as the scene touch listener, moving the
 * player and guide lines and launching on release. Whichever of the two handles the release first
 * clears aiming, so the other does not launch again.
 */
package com.privanex.flyingpenguin;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TouchAreaSprite extends Sprite {
    
    final GameScene game;
    
    TouchAreaSprite(final GameScene game, final TextureRegion buttonTextureRegion, final VertexBufferObjectManager mEngineVertexBufferObjectManager) {
        
        // Placed at 0, 0 with the button texture region.
        super(0.0f, 0.0f, buttonTextureRegion, mEngineVertexBufferObjectManager);
        
        this.game = game;
    }
    
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        
        if (pSceneTouchEvent.isActionDown()) {
            // With canGrab false, such as after a launch, a press is ignored.
            if (game.activity.canGrab) {
                game.activity.aiming = true;
            }
        }
        if (pSceneTouchEvent.isActionMove()) {
            if (game.activity.aiming) {
                // Same limits as the scene listener: left of 3/5 of baseWidth and inside the band
                // above the catapult base.
                if (pSceneTouchEvent.getX() < game.activity.baseWidth * 3.0f / 5.0f) {
                    if (pSceneTouchEvent.getY() > 24000.0f - game.activity.bottomOffset - game.activity.catapultHeight - 15.0f && pSceneTouchEvent.getY() < 24000.0f - game.activity.bottomOffset - game.activity.startY) {
                        // The player jumps to the touch point; guide lines go from 5 units inside
                        // each catapult edge to that point, offset by startY / 2.
                        game.activity.player.setPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                        game.activity.guideLine1.setPosition(game.activity.baseWidth * 3.0f / 5.0f + 5.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, pSceneTouchEvent.getX(), pSceneTouchEvent.getY() + (game.activity.startY / 2.0f));
                        game.activity.guideLine2.setPosition(game.activity.baseWidth * 3.0f / 5.0f - 5.0f + game.activity.catapultWidth, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, pSceneTouchEvent.getX(), pSceneTouchEvent.getY() + (game.activity.startY / 2.0f));
                    }
                }
            }
        }
        
        if (pSceneTouchEvent.isActionUp()) {
            if (game.activity.aiming) {
                // Same launch rule: 7 times the offset from catapultSprite, so 100 left gives
                // velocityX 700.
                float velocityX = (game.activity.catapultSprite.getX() - game.activity.player.getX());
                float velocityY = -(game.activity.player.getY() - game.activity.catapultSprite.getY());
                game.activity.player.velocityX = velocityX * 7.0f;
                game.activity.player.velocityY = velocityY * 7.0f;
                // Clearing aiming and canGrab ends the grab, so later moves and releases do
                // nothing until canGrab is set again.
                game.activity.player.flying = true;
                game.activity.aiming = false;
                game.activity.canGrab = false;
                // The log text tells this release apart from the scene listener's.
                Log.d("MYLOG", "Up 2");
                // Guide lines return to rest, both ending at the catapult's centre x, 95 past
                // their anchor y.
                game.activity.guideLine1.setPosition(game.activity.baseWidth * 3.0f / 5.0f + 5.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, game.activity.baseWidth * 3.0f / 5.0f + game.activity.catapultWidth / 2.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 100.0f);
                game.activity.guideLine2.setPosition(game.activity.baseWidth * 3.0f / 5.0f - 5.0f + game.activity.catapultWidth, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 5.0f, game.activity.baseWidth * 3.0f / 5.0f + game.activity.catapultWidth - game.activity.catapultWidth / 2.0f, 24000.0f - game.activity.catapultHeight - game.activity.bottomOffset + 100.0f);
                // Looping flight frames start on the life sprite for the current throw.
                if (game.activity.livesLeft == 3)
                    game.activity.animSprite1.animate(new long[] { 200l, 200l }, 1, 2, true);
                else if (game.activity.livesLeft == 2)
                    game.activity.animSprite2.animate(new long[] { 200l, 200l }, 1, 2, true);
                else if (game.activity.livesLeft == 1)
                    game.activity.animSprite3.animate(new long[] { 200l, 200l }, 1, 2, true);
                
                // Wind music and the catapult sound play only if loaded.
                if ((game.activity.windMusic != null) && (!game.activity.windMusic.isPlaying())) {
                    game.activity.windMusic.play();
                }
                if (game.activity.catapultSound != null)
                    game.activity.catapultSound.play();
                // One launch counted per release, as in the scene listener.
                game.activity.launchCount++;
                if (game.activity.restartPending) {
                    // If a restart is pending, the start button stops taking touches and the start
                    // screen is removed before restartGame.
                    game.activity.hud.unregisterTouchArea(game.activity.startButton);
                    game.activity.hud.detachChild(game.activity.startButton);
                    game.activity.hud.detachChild(game.activity.startScreenSprite);
                    game.activity.restartGame();
                }
            }
        }
        // Returns true for every touch on this sprite, so it is reported as handled.
        return true;
    }
}
