/*
 * Robolectric tests that run the whole activity through Launcher, drive taps, button presses and
 * waits, then check the activity's fields, the recorded analytics events and the ad show counts.
 * Remote config server values and the SDK failure flags are set through static fields before
 * launch, so they shape the run from its start. accepted() is the shared first-run path, and
 * assertBackInTheGame checks the state that showGameScene restores after an ad.
 */
package com.privanex.flyingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.a_2;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * x positions of the four direct buttons, each tapped at y 450.
     */
    static final int[] DIRECT_BUTTONS = {770, 715, 605, 660};

    /**
     * Runs before each test, because the tests set and read static fields such as
     * UnityAds.failInit and FirebaseAnalytics.events, which persist between tests in one run.
     */
    @Before
    public void reset() {
        Launcher.resetStandIns();
    }

    /** A first run: the privacy dialog is accepted, the loaders answer and Start opens the menu. */
    static Launcher accepted() {
        return Launcher.start().waitFor(1500).press("I accept").waitFor(500).tap(400, 450);
    }

    /**
     * The state that showGameScene restores: the game scene is current and the camera chases the
     * player again.
     */
    static void assertBackInTheGame(MainActivity activity) {
        assertEquals("gameScene", activity.currentScene);
        assertSame(activity.player, activity.camera.getChaseEntity());
    }

    @Test
    public void remoteConfigAppliesTheServerValuesAndLoadsThePanel() {
        // Set before accepted() starts the app, so these values are in place for its first fetch.
        a_2.serverValues.putAll(Map.of("max_ad_content_rating", "PG", "interstitial_period", "5000", "more_button_mode", "2",
                "home_interstitial_button_mode", "3", "direct_button_mode", "7", "more_button_other_value", "other"));
        MainActivity activity = accepted().activity;
        assertEquals("PG", activity.maxAdContentRating);
        assertEquals(5000, activity.interstitialPeriod);
        assertEquals(2, activity.moreButtonMode);
        assertEquals(3, activity.homeInterstitialButtonMode);
        assertEquals(7, activity.directButtonMode);
        assertEquals("other", activity.moreButtonOtherValue);
        assertTrue(activity.homeAdsScene.isPanelReady());
        // The only event of a plain first run after consent is the promo panel load.
        assertEquals(List.of("promo_loaded:value=house"), FirebaseAnalytics.events);
    }

    @Test
    public void theRatingNeedsAConsentBelowThreeAndThePeriodStaysWithin300000() {
        a_2.serverValues.putAll(Map.of("max_ad_content_rating", "MA", "interstitial_period", "300001"));
        Launcher device = accepted();
        MainActivity activity = device.activity;
        assertEquals("MA", activity.maxAdContentRating);
        // 300001 is refused, so the default of 60000 stays.
        assertEquals(60000, activity.interstitialPeriod);
        a_2.serverValues.putAll(Map.of("max_ad_content_rating", "G", "interstitial_period", "300000"));
        // Consent mode 3 is set before a second fetch, which then refuses the rating G but takes
        // 300000.
        activity.consentMode = 3;
        new RemoteConfigFetcher(activity).start();
        device.waitFor(300);
        assertEquals("MA", activity.maxAdContentRating);
        assertEquals(300000, activity.interstitialPeriod);
    }

    @Test
    public void theLoadersReadyUnityTheInterstitialAndTheRewardedAd() {
        MainActivity activity = accepted().activity;
        assertTrue(activity.unityInitialized && activity.interstitialLoaded);
        assertNotNull(activity.interstitialAd);
        assertTrue(activity.rewardedLoaded);
        assertNotNull(activity.rewardedAd);
    }

    @Test
    public void playAfterThePeriodShowsTheUnityAdThenTheGameAgain() {
        // A period of 1000 ms has already passed when accepted() returns, so PLAY at (600, 150)
        // takes the ad path.
        a_2.serverValues.put("interstitial_period", "1000");
        Launcher device = accepted();
        long started = device.activity.loadStartTime;
        device.tap(600, 150);
        // Checked right after the tap, before the ad is shown.
        assertEquals("loadingInGameScene", device.activity.currentScene);
        assertTrue(device.shownTexts().contains("LOADING..."));
        device.waitFor(1500);
        assertBackInTheGame(device.activity);
        assertEquals(1, UnityAds.shows);
        assertTrue(FirebaseAnalytics.events.contains("ads_complete:value=video"));
        // maybeShowAd measures from loadStartTime, so a later value means the period now counts
        // from this ad.
        assertTrue(device.activity.loadStartTime > started);
        // Unity's placement has been loaded again after the show.
        assertTrue(device.activity.interstitialLoaded);
    }

    @Test
    public void withinThePeriodPlayShowsNoAd() {
        Launcher device = accepted();
        assertNotNull(device.activity.interstitialAd);
        device.tap(600, 150).waitFor(1200);
        assertEquals("gameScene", device.activity.currentScene);
        // The default period of 60000 has not passed in the first seconds, so no ad of any kind
        // shows.
        assertEquals(0, UnityAds.shows + InterstitialAd.shows + w0.a_2.shows);
    }

    @Test
    public void withoutUnityTheInterstitialShowsAndItsDismissBringsTheGameBack() {
        // Unity fails to start and the rewarded load fails, so showNextScene falls through to the
        // interstitial.
        UnityAds.failInit = true;
        w0.a_2.failLoad = true;
        a_2.serverValues.put("interstitial_period", "1000");
        Launcher device = accepted();
        assertTrue(FirebaseAnalytics.events.contains("unity_ad_init_failed:value=1234567"));
        assertNull(device.activity.rewardedAd);
        device.tap(600, 150).waitFor(1500);
        assertBackInTheGame(device.activity);
        assertEquals(1, InterstitialAd.shows);
        // onInterstitialClosed has loaded a new interstitial.
        assertNotNull(device.activity.interstitialAd);
    }

    @Test
    public void whenUnityAndTheInterstitialFailTheRewardedAdShowsAndThePanelLoads() {
        // Unity and the interstitial both fail, leaving only the rewarded ad; the panel still
        // loads.
        UnityAds.failLoad = true;
        InterstitialAdLoader.failLoad = true;
        Launcher device = accepted();
        MainActivity activity = device.activity;
        assertFalse(activity.interstitialLoaded);
        assertNull(activity.interstitialAd);
        assertTrue(activity.homeAdsScene.isPanelReady());
        // A 1 ms period makes any PLAY eligible.
        activity.interstitialPeriod = 1;
        device.tap(600, 150).waitFor(1500);
        assertBackInTheGame(activity);
        assertEquals(1, w0.a_2.shows);
        assertNotNull(activity.rewardedAd);
    }

    @Test
    public void anAdThatNeverEndsGivesTheGameBackAfterTheWait() {
        UnityAds.failInit = true;
        InterstitialAdLoader.failLoad = true;
        w0.a_2.failLoad = true;
        Launcher device = accepted();
        // Unity reports a ready ad that then fails to show.
        device.activity.interstitialLoaded = true;
        device.activity.interstitialPeriod = 1;
        // After 1200 ms, the ad has neither ended nor given the game back.
        device.tap(600, 150).waitFor(1200);
        assertEquals("loadingInGameScene", device.activity.currentScene);
        // The game returns only after a further 3000 ms.
        device.waitFor(3000);
        assertBackInTheGame(device.activity);
    }

    @Test
    public void menuButtonsAndConsentLogOnlyOnceConsentCreatedAnalytics() {
        a_2.serverValues.putAll(Map.of("more_button_mode", "2", "direct_button_mode", "-3"));
        // Start and the more button are tapped before any consent is given, so analytics does not
        // exist and nothing is logged.
        Launcher device = Launcher.start().waitFor(1500).tap(400, 450).tap(400, 380);
        assertEquals(List.of(), FirebaseAnalytics.events);
        device.press("I accept").waitFor(500).tap(400, 380);
        for (int x : DIRECT_BUTTONS) {
            device.tap(x, 450);
        }
        // (195, 450) opens the privacy settings; after withdrawal, consent is analytics only, and
        // that result is still logged.
        device.tap(195, 450).press("Withdraw Consent").press("OK");
        String direct = "direct_button_clicked:value=directButtonMode_=_-3";
        // Four equal direct events, one per button, since all four buttons read the same mode of
        // -3.
        assertEquals(List.of("promo_loaded:value=house", "more_button_clicked:value=moreButtonMode_=_2", direct, direct, direct, direct,
                "consent_result:value=analytics only"), FirebaseAnalytics.events);
    }

    @Test
    public void directButtonsBelowMinusThreeLogNothing() {
        // -4 is one below the -3 that logs in the test above.
        a_2.serverValues.put("direct_button_mode", "-4");
        Launcher device = accepted();
        for (int x : DIRECT_BUTTONS) {
            device.tap(x, 450);
        }
        assertEquals(List.of("promo_loaded:value=house"), FirebaseAnalytics.events);
    }

    @Test
    public void backShowsThePromoWhoseBackReturnsToTheGameAndWhoseExitEndsTheApp() {
        StartTest.saveConsent(1);
        Launcher device = Launcher.start().waitFor(1500).tap(400, 450).back();
        assertEquals("promoScene", device.activity.currentScene);
        // The promo scene shows only Exit and Back.
        assertEquals(List.of("Exit", "Back"), device.shownTexts());
        assertTrue(FirebaseAnalytics.events.contains("promo_shown:value=house"));
        // (480, 345) is Back: it returns to the game without finishing the activity.
        device.tap(480, 345);
        assertBackInTheGame(device.activity);
        assertFalse(device.activity.isFinishing());
        // (260, 345) is Exit: the activity finishes.
        device.back().tap(260, 345).waitFor(200);
        assertTrue(device.activity.isFinishing());
    }
}
