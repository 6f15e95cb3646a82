/*
 * Builds the game world and its HUD in a single constructor and stores most created entities on
 * the shared MainActivity, where buttons, listeners and run logic read and change them. The world
 * is 24000 units tall with the ground strip along its bottom, while HUD positions assume an 800 by
 * 480 screen. Each button, listener and touch sprite receives this scene so it can reach activity.
 * The activity's regions, fonts, sizes, hud and vboManager must be set before construction,
 * because every step reads them.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

import scene.BaseScene;

public final class GameScene extends BaseScene {
    final MainActivity activity;

    public GameScene(MainActivity activity) {
        this.activity = activity;
        setBackground(new Background(0.0f, 0.0f, 256.0f));
        registerUpdateHandler(new GameUpdateHandler(this));
        setOnSceneTouchListener(new SceneTouchListener(this));
        // The ground is a single sprite batch rather than thousands of entities: every tile is
        // drawn into it, then it is submitted once and attached.
        DitheredSpriteBatch spriteBatch = new DitheredSpriteBatch(this, activity.backgroundTexture, activity.vboManager);
        // Draws one tile every tileWidth from x 0 until i passes 8000000 / tileWidth, each 50
        // wider than the step so neighbours overlap, with bottoms on y 24000; tileWidth 800 gives
        // i from 0 to 10000, which is 10001 tiles.
        for (int i = 0; i <= 8000000 / activity.tileWidth; i++) {
            spriteBatch.draw(activity.groundRegion, i * activity.tileWidth, 24000 - activity.tileHeight, activity.tileWidth + 50.0f, activity.tileHeight, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        }
        spriteBatch.submit();
        attachChild(spriteBatch);
        float currentX = 0.0f;
        // Places 19 background sprites with random gaps: nextInt(400) + 300 gives 300 to 699 per
        // step, so the first lands between x 300 and 699 and the last between 5700 and 13281;
        // offset keeps each sprite's start x.
        for (int i = 1; i < 20; i++) {
            currentX += activity.random.nextInt(400) + 300.0f;
            BackgroundSprite backgroundSprite = new BackgroundSprite(activity, currentX, 24000 - activity.skyOffset - 130.0f, activity.vboManager);
            backgroundSprite.offset = currentX;
            attachChild(backgroundSprite);
        }
        // Two HUD bars at x 750, each 15 wide: guideLine3 runs from y 15 to 115 at alpha 0.4, and
        // guideLine4 covers its lower part, from y 55 to 115, at alpha 0.55.
        float lineX = 750;
        activity.guideLine3 = new Line(lineX, 15.0f, lineX, 115.0f, activity.vboManager);
        activity.guideLine3.setColor(1.0f, 1.0f, 1.0f);
        activity.guideLine3.setLineWidth(15.0f);
        activity.guideLine3.setAlpha(0.4f);
        activity.hud.attachChild(activity.guideLine3);
        activity.guideLine4 = new Line(lineX, 55.0f, lineX, 115.0f, activity.vboManager);
        activity.guideLine4.setColor(1.0f, 1.0f, 1.0f);
        activity.guideLine4.setLineWidth(15.0f);
        activity.guideLine4.setAlpha(0.55f);
        activity.hud.attachChild(activity.guideLine4);
        // Starts hidden at the origin with z 10, above every world sprite here, and rotates about
        // (startX / 2, startY / 2), the same centre as the penguin sprites.
        activity.bubbleSprite = new Sprite(0.0f, 0.0f, activity.bubbleSize, activity.bubbleSize, activity.bubbleRegion, activity.vboManager);
        activity.bubbleSprite.setZIndex(10);
        activity.bubbleSprite.setVisible(false);
        activity.bubbleSprite.setRotationCenter(activity.startX / 2.0f, activity.startY / 2.0f);
        attachChild(activity.bubbleSprite);
        activity.shadowSprite = new Sprite(0.0f, 0.0f, activity.shadowWidth, activity.shadowHeight, activity.shadowRegion, activity.vboManager);
        activity.shadowSprite.setZIndex(1);
        activity.shadowSprite.setAlpha(0.4f);
        // Because the scale centre is the shadow's midpoint, scaling the shadow keeps its centre
        // in place.
        activity.shadowSprite.setScaleCenter(activity.shadowWidth / 2.0f, activity.shadowHeight / 2.0f);
        attachChild(activity.shadowSprite);
        activity.catapultSprite = new TouchAreaSprite(this, activity.catapultRegion, activity.vboManager);
        activity.catapultSprite.setSize(activity.catapultWidth, activity.catapultHeight);
        // The catapult's x is three fifths of baseWidth, e.g. 800 gives 480. Its far edge lands at y
        // 24000 - bottomOffset.
        activity.catapultSprite.setPosition((activity.baseWidth * 3.0f) / 5.0f, (24000 - activity.catapultHeight) - activity.bottomOffset);
        activity.catapultSprite.setZIndex(2);
        attachChild(activity.catapultSprite);
        // The catapult is a touch area from the start; the player is registered only when PLAY
        // starts a run.
        registerTouchArea(activity.catapultSprite);
        // guideLine1 and guideLine2 start 5 in from the catapult's two corners and meet at its
        // horizontal middle, at y top + 100, forming a V.
        activity.guideLine1 = new Line(((activity.baseWidth * 3.0f) / 5.0f) + 5.0f, ((24000 - activity.catapultHeight) - activity.bottomOffset) + 5.0f, ((activity.baseWidth * 3.0f) / 5.0f) + (activity.catapultWidth / 2.0f), ((24000 - activity.catapultHeight) - activity.bottomOffset) + 100.0f, activity.vboManager);
        activity.guideLine1.setLineWidth(2.0f);
        activity.guideLine1.setColor(0.0f, 0.0f, 0.0f);
        activity.guideLine1.setZIndex(3);
        attachChild(activity.guideLine1);
        // Worked example: baseWidth 800 and catapultWidth 100 put the catapult at x 480, so
        // guideLine1 runs from x 485 to 530 and guideLine2 from 575 to 530.
        activity.guideLine2 = new Line((((activity.baseWidth * 3.0f) / 5.0f) - 5.0f) + activity.catapultWidth, ((24000 - activity.catapultHeight) - activity.bottomOffset) + 5.0f, (((activity.baseWidth * 3.0f) / 5.0f) + activity.catapultWidth) - (activity.catapultWidth / 2.0f), ((24000 - activity.catapultHeight) - activity.bottomOffset) + 100.0f, activity.vboManager);
        activity.guideLine2.setLineWidth(2.0f);
        activity.guideLine2.setColor(0.0f, 0.0f, 0.0f);
        activity.guideLine2.setZIndex(3);
        attachChild(activity.guideLine2);
        // The three penguin sprites stand side by side at x startX * 5, * 3 and * 1, with their
        // bottoms at 24000 - bottomOffset; startX 60 gives x 300, 180 and 60. PlayButton puts them
        // back at these spots.
        activity.animSprite1 = new AnimatedSprite(activity.startX * 5, 24000 - activity.startY - activity.bottomOffset, activity.startX, activity.startY, activity.penguinTiles, activity.vboManager);
        activity.animSprite1.setZIndex(4);
        activity.animSprite1.setCurrentTileIndex(0);
        activity.animSprite1.setRotationCenter(activity.startX / 2.0f, activity.startY / 2.0f);
        attachChild(activity.animSprite1);
        activity.animSprite2 = new AnimatedSprite(activity.startX * 3, 24000 - activity.startY - activity.bottomOffset, activity.startX, activity.startY, activity.penguinTiles, activity.vboManager);
        activity.animSprite2.setZIndex(4);
        activity.animSprite2.setCurrentTileIndex(0);
        activity.animSprite2.setRotationCenter(activity.startX / 2.0f, activity.startY / 2.0f);
        attachChild(activity.animSprite2);
        activity.animSprite3 = new AnimatedSprite(activity.startX, 24000 - activity.startY - activity.bottomOffset, activity.startX, activity.startY, activity.penguinTiles, activity.vboManager);
        activity.animSprite3.setZIndex(4);
        activity.animSprite3.setCurrentTileIndex(0);
        activity.animSprite3.setRotationCenter(activity.startX / 2.0f, activity.startY / 2.0f);
        attachChild(activity.animSprite3);
        // Life icons stack down the HUD's left edge at y 10, 10 + lifeHeight and 10 + 2 *
        // lifeHeight; lifeIcon3 takes the middle row and lifeIcon2 the bottom row, and both start
        // at half alpha.
        activity.lifeIcon1 = new AnimatedSprite(10.0f, 10.0f, activity.lifeWidth, activity.lifeHeight, activity.penguinTiles, activity.vboManager);
        activity.lifeIcon1.setZIndex(4);
        activity.lifeIcon1.setCurrentTileIndex(0);
        activity.hud.attachChild(activity.lifeIcon1);
        activity.lifeIcon3 = new AnimatedSprite(10.0f, activity.lifeHeight + 10.0f, activity.lifeWidth, activity.lifeHeight, activity.penguinTiles, activity.vboManager);
        activity.lifeIcon3.setZIndex(4);
        activity.lifeIcon3.setCurrentTileIndex(0);
        activity.lifeIcon3.setAlpha(0.5f);
        activity.hud.attachChild(activity.lifeIcon3);
        activity.lifeIcon2 = new AnimatedSprite(10.0f, (activity.lifeHeight * 2.0f) + 10.0f, activity.lifeWidth, activity.lifeHeight, activity.penguinTiles, activity.vboManager);
        activity.lifeIcon2.setZIndex(4);
        activity.lifeIcon2.setCurrentTileIndex(0);
        activity.lifeIcon2.setAlpha(0.5f);
        activity.hud.attachChild(activity.lifeIcon2);
        // The listeners are built once here and kept on activity rather than attached to any
        // entity.
        activity.animationListener1 = new AnimationLoopListener(this);
        activity.animationListener2 = new AnimationStopListener(this);
        activity.animationListener3 = new AnimationStopSevenListener(this);
        // Each counter sits to the right of its life icon, 20 past lifeWidth, on the same row.
        activity.firstScoreText = new FittedText(activity, activity.lifeWidth + 20.0f, 10.0f, activity.smallFont, Float.toString(activity.scoreValue));
        activity.secondScoreText = new FittedText(activity, activity.lifeWidth + 20.0f, 10.0f + activity.lifeHeight, activity.smallFont, Float.toString(activity.scoreValue));
        activity.thirdScoreText = new FittedText(activity, activity.lifeWidth + 20.0f, 10.0f + (activity.lifeHeight * 2.0f), activity.smallFont, Float.toString(activity.scoreValue));
        // %.0f rounds to a whole number, so 12.6 shows as 13; the rows show scoreValue, bonusValue
        // and comboValue, formatted the same way PlayButton formats them after a reset.
        activity.firstScoreText.setText(String.format("%.0f", activity.scoreValue));
        activity.secondScoreText.setText(String.format("%.0f", activity.bonusValue));
        activity.thirdScoreText.setText(String.format("%.0f", activity.comboValue));
        activity.hud.attachChild(activity.firstScoreText);
        activity.hud.attachChild(activity.secondScoreText);
        activity.hud.attachChild(activity.thirdScoreText);
        activity.playButton = new PlayButton(this, activity.titleFont);
        activity.shareButton = new ShareButton(this, activity.titleFont);
        activity.moreGamesButton = new MoreGamesButton(this, activity.titleFont);
        activity.playButton.setColor(MainActivity.hexToFloat("1E"), MainActivity.hexToFloat("90"), MainActivity.hexToFloat("FF"));
        activity.shareButton.setColor(MainActivity.hexToFloat("94"), MainActivity.hexToFloat("00"), MainActivity.hexToFloat("D3"));
        activity.moreGamesButton.setColor(MainActivity.hexToFloat("BA"), MainActivity.hexToFloat("55"), MainActivity.hexToFloat("D3"));
        activity.playButton.setText("PLAY");
        activity.shareButton.setText("Share");
        activity.moreGamesButton.setText("More games");
        // Buttons are centred on x 600, 600 and 400 using their unscaled size, so a PLAY text 200
        // by 60 lands at x 500, y 120; the scales are applied after positioning.
        activity.playButton.setPosition(600 - (activity.playButton.getWidth() / 2.0f), 120 - (activity.playButton.getHeight() / 2.0f) + 30.0f);
        activity.shareButton.setPosition(600 - (activity.shareButton.getWidth() / 2.0f), 240 - (activity.shareButton.getHeight() / 2.0f) + 40.0f);
        activity.moreGamesButton.setPosition(400 - (activity.moreGamesButton.getWidth() / 2.0f), 360 - (activity.moreGamesButton.getHeight() / 2.0f) + 20.0f);
        activity.moreGamesButton.setScale(0.7f);
        activity.shareButton.setScale(0.8f);
        activity.hud.attachChild(activity.playButton);
        activity.hud.attachChild(activity.shareButton);
        activity.hud.attachChild(activity.moreGamesButton);
        // Attached to moreGamesButton, so it moves and scales with it. Its x is taken from the
        // button's width.
        activity.infoText = new FittedText(activity, activity.moreGamesButton.getWidth() - 80.0f, -20.0f, activity.titleFont, "(Ad)");
        activity.infoText.setColor(MainActivity.hexToFloat("BA"), MainActivity.hexToFloat("55"), MainActivity.hexToFloat("D3"));
        activity.infoText.setScale(0.2f);
        activity.moreGamesButton.attachChild(activity.infoText);
        activity.totalScoreText = new FittedText(activity, 0.0f, 0.0f, activity.largeFont, "Total score:\n0123456789");
        activity.highScoreText = new FittedText(activity, 0.0f, 0.0f, activity.largeFont, "High score:\n0123456789");
        activity.totalScoreText.setColor(MainActivity.hexToFloat("1E"), MainActivity.hexToFloat("90"), MainActivity.hexToFloat("FF"));
        activity.highScoreText.setColor(MainActivity.hexToFloat("FF"), MainActivity.hexToFloat("00"), MainActivity.hexToFloat("FF"));
        // Both score texts sit at x 60 and are vertically centred on y 140 and y 200.
        activity.totalScoreText.setPosition(60.0f, 140 - (activity.totalScoreText.getHeight() / 2.0f));
        activity.highScoreText.setPosition(60.0f, (400 / 2.0f) - (activity.highScoreText.getHeight() / 2.0f));
        activity.hud.attachChild(activity.totalScoreText);
        activity.hud.attachChild(activity.highScoreText);
        // The bottom icon row uses 50 by 50 icons at y 425 (480 - 55). The left side holds x 5,
        // 60, 115 and 170, 55 apart; the right side holds homeSprite5 at 745, homeSprite4 at 690,
        // homeSprite7 at 635 and homeSprite6 at 580.
        activity.homeSprite1 = new FacebookButton(this, activity.facebookRegion, activity.vboManager);
        activity.homeSprite2 = new InstagramButton(this, activity.instagramRegion, activity.vboManager);
        activity.homeSprite3 = new SettingsButton(this, activity.settingsRegion, activity.vboManager);
        activity.homeSprite1.setSize(50.0f, 50.0f);
        activity.homeSprite1.setPosition(5.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite1.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite1);
        activity.homeSprite2.setSize(50.0f, 50.0f);
        activity.homeSprite2.setPosition(60.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite2.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite2);
        activity.homeSprite3.setSize(50.0f, 50.0f);
        activity.homeSprite3.setPosition(115.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite3.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite3);
        activity.privacyButton = new PrivacyButton(this, activity.privacyRegion, activity.vboManager);
        activity.privacyButton.setSize(50.0f, 50.0f);
        activity.privacyButton.setPosition(170.0f, (480 - 50.0f) - 5.0f);
        activity.privacyButton.setZIndex(3);
        activity.hud.attachChild(activity.privacyButton);
        activity.homeSprite5 = new DirectButtonFirst(this, activity.directButtonRegion1, activity.vboManager);
        activity.homeSprite5.setSize(50.0f, 50.0f);
        activity.homeSprite5.setPosition(800 - 55.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite5.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite5);
        activity.homeSprite4 = new DirectButtonSecond(this, activity.directButtonRegion2, activity.vboManager);
        activity.homeSprite4.setSize(50.0f, 50.0f);
        activity.homeSprite4.setPosition(800 - 110.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite4.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite4);
        activity.homeSprite6 = new DirectButtonThird(this, activity.directButtonRegion3, activity.vboManager);
        activity.homeSprite6.setSize(50.0f, 50.0f);
        activity.homeSprite6.setPosition(800 - 220.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite6.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite6);
        activity.homeSprite7 = new DirectButtonFourth(this, activity.directButtonRegion4, activity.vboManager);
        activity.homeSprite7.setSize(50.0f, 50.0f);
        activity.homeSprite7.setPosition(800 - 165.0f, (480 - 50.0f) - 5.0f);
        activity.homeSprite7.setZIndex(3);
        activity.hud.attachChild(activity.homeSprite7);
        // This label's top is at y 422, 3 above the icon row, and it is scaled to 0.47 after
        // attaching.
        activity.resultText = new FittedText(activity, 23.0f, (480 - 50.0f) - 8.0f, activity.largeFont, "Similar apps on Google Play (ads):");
        activity.hud.attachChild(activity.resultText);
        activity.resultText.setColor(MainActivity.hexToFloat("00"), MainActivity.hexToFloat("ba"), MainActivity.hexToFloat("ff"));
        activity.resultText.setScale(0.47f);
        // The start screen covers the whole 800 by 480 HUD at z 10, and the start button sits
        // bottom-centred; it is the only HUD touch area this constructor registers.
        activity.startScreenSprite = new Sprite(0.0f, 0.0f, activity.startScreenRegion, activity.vboManager);
        activity.startScreenSprite.setSize(800, 480);
        activity.startScreenSprite.setPosition(0.0f, 0.0f);
        activity.startScreenSprite.setZIndex(10);
        activity.hud.attachChild(activity.startScreenSprite);
        activity.startButton = new StartButton(this, activity.titleFont);
        activity.startButton.setColor(MainActivity.hexToFloat("1E"), MainActivity.hexToFloat("90"), MainActivity.hexToFloat("FF"));
        activity.startButton.setPosition(400 - (activity.startButton.getWidth() / 2.0f), 480 - activity.startButton.getHeight());
        activity.hud.attachChild(activity.startButton);
        activity.hud.registerTouchArea(activity.startButton);
        // Applies the z indices to this scene's own children; the HUD's children are not sorted by
        // this call.
        sortChildren();
    }
}
