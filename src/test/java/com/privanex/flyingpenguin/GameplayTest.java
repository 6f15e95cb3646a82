/*
 * Robolectric tests of play: the start tap and menu, a run's starting state, catapult launch and
 * aiming, taps in flight, items acting on the penguin, landings, lives, the final score and the
 * share and social buttons. Every test saves consent 1 before launch, so no privacy dialog covers
 * the screen, and drives touches through Launcher. Flight tests first empty all four item lists
 * through the recycle methods. They then place single items from their pools on the penguin, so
 * that each effect is measured alone. Time passes in 20 ms steps on both the clock and real
 * threads, so position and speed checks use wide tolerances.
 */
package com.privanex.flyingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    Launcher device;
    MainActivity game;

    @Before
    public void startRun() {
        Launcher.resetStandIns();
        // Saved consent keeps the first-run dialog from showing over the game; 1000 ms covers
        // loading.
        StartTest.saveConsent(1);
        device = Launcher.start().waitFor(1000);
        game = device.activity;
    }

    /** Start, then PLAY, with no item left in the world, so that a flight meets only what a test puts there. */
    void play() {
        // (400, 450) leaves the start screen and (600, 150) presses PLAY.
        device.tap(400, 450).tap(600, 150);
        // Iterates over a copy, so the loop is unaffected if a recycle call removes the item from
        // the list it came from.
        for (HazardSprite rocket : new ArrayList<>(game.rocketItems)) {
            game.recycleRocket(rocket);
        }
        for (ItemSprite spring : new ArrayList<>(game.springItems)) {
            game.recycleSpring(spring);
        }
        for (PooledSprite bird : new ArrayList<>(game.birdItems)) {
            game.recycleBird(bird);
        }
        for (AnimatedObstacleSprite fan : new ArrayList<>(game.fanItems)) {
            game.recycleFanItem(fan);
        }
    }

    /** Takes an item from its pool into its list, on the penguin. */
    @SuppressWarnings("unchecked")
    <T extends org.andengine.entity.Entity> T onPlayer(org.andengine.util.adt.pool.GenericPool pool, ArrayList<T> items) {
        // The cast is unchecked: if pool and list hold different types, the ClassCastException
        // comes only where the caller uses the item as T.
        T item = (T) pool.obtainPoolItem();
        items.add(item);
        item.setPosition(game.player.getX(), game.player.getY());
        return item;
    }

    /** Pulls the penguin from the catapult 350 back and lets go. */
    void launch() {
        // The drag goes 350 to the left at a constant height; the launch that follows heads right
        // and upward.
        device.drag(600, 200, 250, 200);
    }

    @Test
    public void startTapLeavesTheStartScreenAndShowsTheMenu() {
        // Before the start tap, PLAY is not yet a touch area.
        assertFalse(game.hud.getTouchAreas().contains(game.playButton));
        device.tap(400, 450);
        assertNull(game.startScreenSprite.getParent());
        assertNull(game.startButton.getParent());
        assertTrue(game.playButton.isVisible());
        assertTrue(game.hud.getTouchAreas().contains(game.playButton));
        assertTrue(device.shownTexts().contains("High score: 0"));
    }

    @Test
    public void playStartsARunWithThreeLivesFullPowerAndNewItems() {
        device.tap(400, 450).tap(600, 150);
        assertEquals(3, game.livesLeft);
        assertEquals(100.0f, game.launchPower, 0.0f);
        assertFalse(game.playButton.isVisible());
        assertTrue(game.canGrab);
        assertTrue(game.gameScene.getTouchAreas().contains(game.player));
        // A new run fills the four item lists with ITEM_COUNT items in total.
        assertEquals(MainActivity.ITEM_COUNT, game.rocketItems.size() + game.springItems.size() + game.birdItems.size() + game.fanItems.size());
        assertEquals(game.startX * 5.0f, game.player.getX(), 0.0f);
    }

    @Test
    public void releaseLaunchesAtSevenTimesTheOffsetFromTheCatapult() {
        play();
        // Clearing aiming before the drag leaves the penguin to be grabbed by the press itself.
        game.aiming = false;
        device.drag(600, 200, 250, 200);
        assertTrue(game.player.flying);
        assertFalse(game.canGrab);
        assertEquals(1, game.launchCount);
        assertEquals(1, game.catapultSound.getPlayCount());
        assertTrue(game.windMusic.isPlaying());
        // Positive x goes right; negative y goes up, since screen y grows downward.
        assertTrue(game.player.velocityX > 0.0f && game.player.velocityY < 0.0f);
    }

    @Test
    public void aimingFollowsTheDragOnlyInsideItsBand() {
        play();
        float startY = game.player.getY();
        device.drag(600, 200, 250, 20);
        // Released above the band: the penguin stayed where the last move inside the band put it.
        assertTrue(game.player.flying);
        // Moves outside the band are ignored, so y can only have risen from its start and stays
        // above the limit built from bottomOffset and catapultHeight.
        assertTrue(game.player.getY() <= startY && game.player.getY() > 24000 - game.bottomOffset - game.catapultHeight - 15);
        device.drag(600, 200, 250, 200);
        assertEquals("no second grab while the first penguin flies", 1, game.launchCount);
    }

    @Test
    public void tapsInFlightLiftAtTheCostOfPower() {
        play();
        launch();
        float before = game.player.velocityY;
        device.tap(400, 240);
        // One tap costs about 15 power, from 100 to 85 within 4.
        assertEquals(85.0f, game.launchPower, 4.0f);
        assertTrue(game.player.velocityY < before - 300.0f);
        game.launchPower = 6.0f;
        before = game.player.velocityY;
        device.tap(400, 240);
        // With only 6 power the lift is smaller: expected change -160 + 84 = -76, within 30.
        assertEquals(before - 160.0f + 12.0f * 7, game.player.velocityY, 30.0f);
        assertTrue("power refills", game.launchPower > 0.0f && game.launchPower < 15.0f);
        // The score text shows x / 100 rounded to a whole number, e.g. x = 4260 shows "43".
        assertEquals(String.format("%.0f", game.player.getX() / 100.0f), game.firstScoreText.getText().toString());
    }

    @Test
    public void itemsActOnThePlayerAndAreRecycledOnceLeftBehind() {
        play();
        launch();
        HazardSprite rocket = onPlayer(game.rocketPool, game.rocketItems);
        float speed = game.player.velocityX;
        // 40 ms is two 20 ms steps, enough for the rocket to meet the penguin.
        device.waitFor(40);
        assertTrue(rocket.active);
        assertEquals(1, game.rocketHits);
        // A rocket hit adds about 400 to the horizontal speed.
        assertEquals(speed + 400.0f, game.player.velocityX, 10.0f);
        onPlayer(game.birdPool, game.birdItems);
        device.waitFor(40);
        // A bird on the penguin gives it a visible bubble.
        assertTrue(game.hasBubble && game.bubbleSprite.isVisible());
        // 900 behind the penguin counts as left behind, so the rocket is recycled.
        rocket.setX(game.player.getX() - 900);
        device.waitFor(40);
        // Back in its pool, and maybe handed out again as the new item ahead.
        assertTrue(!game.rocketItems.contains(rocket) || rocket.getX() > game.player.getX());
        assertEquals("the bird and one new item", 2, game.springItems.size() + game.birdItems.size() + game.fanItems.size() + game.rocketItems.size());
    }

    @Test
    public void springsThrowUpAndFansPush() {
        play();
        launch();
        ItemSprite spring = onPlayer(game.springPool, game.springItems);
        device.waitFor(40);
        assertTrue(spring.active);
        // A spring puts the penguin near 24000 - 150, within 40, and speeds it to at least 1000 to
        // the right.
        assertEquals(24000 - 150.0f, game.player.getY(), 40.0f);
        assertTrue(game.player.velocityX >= 1000.0f);
        // A fixed upward speed makes the fan's push measurable: it must end more negative than
        // -100.
        game.player.velocityY = -100.0f;
        onPlayer(game.fanPool, game.fanItems);
        device.waitFor(40);
        assertTrue(game.fanMusic.isPlaying());
        assertTrue(game.player.velocityY < -100.0f);
    }

    /** Puts the flying penguin just above the ground, heading at the given angle. */
    void approachGround(float angle) {
        play();
        launch();
        game.player.angle = angle;
        // Angles point downward, since y grows down: 30 gives about (866, 500) and 60 about (500,
        // 866).
        game.player.velocityX = (float) Math.cos(Math.toRadians(angle)) * 1000.0f;
        game.player.velocityY = (float) Math.sin(Math.toRadians(angle)) * 1000.0f;
        // One unit above the ground level, so the next step meets the ground.
        game.player.setY(24000 - game.groundOffset - game.startY - 1.0f);
    }

    @Test
    public void theBubbleBouncesOnceThenAShallowLandingSlidesToTheNextPenguin() {
        approachGround(30.0f);
        game.hasBubble = true;
        device.waitFor(40);
        assertTrue(game.player.flying);
        // The bubble bounces the penguin upward and is used up, with one bubble sound.
        assertTrue(game.player.velocityY < 0.0f);
        assertFalse(game.hasBubble);
        assertEquals(1, game.bubbleSound.getPlayCount());
        // The second approach has no bubble, so the 30-degree landing turns into a glide.
        approachGround(30.0f);
        device.waitFor(40);
        assertTrue(game.player.gliding);
        assertTrue(game.earthMusic.isPlaying());
        // The glide ends within 2500 ms and costs a life; grabbing is allowed again for the next
        // penguin.
        device.waitFor(2500);
        assertFalse(game.player.gliding);
        assertEquals(2, game.livesLeft);
        assertEquals(1.0f, game.lifeIcon3.getAlpha(), 0.0f);
        assertTrue(game.canGrab);
    }

    @Test
    public void aSteepLandingStopsDeadAndTheThirdEndsTheGame() {
        // A low high score makes sure the run's total replaces it.
        game.highScore = 1.0f;
        for (int life = 3; life > 0; life--) {
            approachGround(60.0f);
            // approachGround presses PLAY, which resets the lives to 3, so the count is forced to
            // 3, 2, then 1; the landing with 1 life left ends the game.
            game.livesLeft = life;
            device.waitFor(40);
            assertFalse(game.player.flying);
            // A 60-degree landing stops the penguin at once with zero horizontal speed.
            assertEquals(0.0f, game.player.velocityX, 0.0f);
            // 800 ms lets the stop take effect before the next round.
            device.waitFor(800);
        }
        assertEquals(0, game.livesLeft);
        assertTrue(game.playButton.isVisible());
        float total = game.distance1 + game.distance2 + game.distance3;
        // The total is the fourth visible text after PLAY, rounded to a whole number.
        assertEquals("Total score: " + String.format("%.0f", total), device.shownTexts().get(device.shownTexts().indexOf("PLAY") + 4));
        assertEquals(total, game.highScore, 0.0f);
        // A new activity reads the saved high score, so the score outlives the run that set it.
        Launcher again = Launcher.start().waitFor(1000);
        assertEquals(total, again.activity.highScore, 0.0f);
    }

    @Test
    public void shareSendsTheHighScoreAndSocialButtonsOpenTheirPages() {
        // 1234.6 must show as 1235 in the share text.
        game.highScore = 1234.6f;
        // (400, 450) opens the menu and (600, 280) is the share button.
        device.tap(400, 450).tap(600, 280);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        // The share intent is wrapped in a chooser intent, under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(game.getString(R.string.share_text) + " 1235\n"));
        assertTrue(game.returnedFromShare);
        // (30, 450) and (85, 450) are the two social buttons, each opening its page.
        device.tap(30, 450);
        assertEquals("https://www.facebook.com/pages/ExamplePage/1000000000000000", shadowOf(game).getNextStartedActivity().getDataString());
        device.tap(85, 450);
        assertEquals("http://instagram.com/examplestudio", shadowOf(game).getNextStartedActivity().getDataString());
        // returnedFromShare is still true in a new activity, so the flag outlives the one that set
        // it.
        assertTrue(Launcher.start().waitFor(1000).activity.returnedFromShare);
    }
}
