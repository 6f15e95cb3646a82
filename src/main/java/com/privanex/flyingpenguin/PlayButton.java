/*
 * Starts a new run on touch down. It hides the menu, resets lives, launch power, scores and HUD
 * texts, and puts the player and the three penguin sprites back at the start spots GameScene uses.
 * It then refills items, makes the player touchable and may show an ad. The positions here must
 * match the GameScene layout.
 */
package com.privanex.flyingpenguin;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class PlayButton extends FittedText {
    final GameScene scene;

    PlayButton(GameScene scene, Font font) {
        super(scene.activity, 0.0f, 0.0f, font, "PLAY");
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
        if (event.isActionDown()) {
            GameScene owner = this.scene;
            owner.activity.setMenuVisible(false);
            MainActivity activity = owner.activity;
            // Lives go to 3, but only lifeIcon1 is opaque; the other two icons return to the 0.5
            // alpha they start with.
            activity.livesLeft = 3;
            activity.launchPower = 100.0f;
            activity.lifeIcon1.setAlpha(1.0f);
            activity.lifeIcon2.setAlpha(0.5f);
            activity.lifeIcon3.setAlpha(0.5f);
            activity.scoreValue = 0.0f;
            activity.bonusValue = 0.0f;
            activity.comboValue = 0.0f;
            activity.playing = true;
            activity.firstScoreText.setText(String.format("%.0f", activity.scoreValue));
            activity.secondScoreText.setText(String.format("%.0f", activity.bonusValue));
            activity.thirdScoreText.setText(String.format("%.0f", activity.comboValue));
            // The player shares animSprite1's spot at startX * 5; all four sprites rest with their
            // bottoms at 24000 - bottomOffset.
            activity.player.setPosition(activity.startX * 5.0f, 24000 - activity.startY - activity.bottomOffset);
            activity.player.setIgnoreUpdate(false);
            activity.player.setCurrentTileIndex(0);
            PenguinSprite penguinSprite = activity.player;
            // Motion and flight flags are cleared by hand so no velocity or glide state carries
            // over from the last run.
            penguinSprite.velocityX = 0.0f;
            penguinSprite.velocityY = 0.0f;
            penguinSprite.flying = false;
            penguinSprite.angle = 0.0f;
            penguinSprite.gliding = false;
            activity.animSprite1.setCurrentTileIndex(0);
            activity.animSprite1.setPosition(activity.startX * 5.0f, 24000 - activity.startY - activity.bottomOffset);
            activity.animSprite1.setRotation(0.0f);
            activity.animSprite2.setCurrentTileIndex(0);
            activity.animSprite2.setPosition(activity.startX * 3.0f, 24000 - activity.startY - activity.bottomOffset);
            activity.animSprite2.setRotation(0.0f);
            activity.animSprite3.setCurrentTileIndex(0);
            activity.animSprite3.setPosition(activity.startX * 1.0f, 24000 - activity.startY - activity.bottomOffset);
            activity.animSprite3.setRotation(0.0f);
            activity.repopulateItems();
            activity.gameScene.registerTouchArea(activity.player);
            activity.maybeShowAd();
        }
        // Returns true for every event, moves and ups included, so each touch counts as handled.
        return true;
    }
}
