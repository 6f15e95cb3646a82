/*
 * Robolectric tests of the consent flow, driven through Launcher: the first-run privacy dialog,
 * the analytics-only caption, the privacy settings reached from the menu, withdrawing and giving
 * consent, and the consent-form and failed-update paths switched on through Y0.a_2. Each test
 * starts from defaults, may save a consent mode first, then presses dialog labels or taps screen
 * points. It checks the outcome in three places: the "consentMode" and "consentResult" preference
 * keys, the activity's fields (consentMode, analytics, remoteConfig, adsEnabled) and the recorded
 * analytics events. The tests bear out that mode 1 means personalised ads and analytics, mode 2
 * means analytics only, and 0 means no saved choice.
 */
package com.privanex.flyingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Label of the analytics-only choice in the first-run dialog; pressing it saves mode 2 and the
     * result "analytics only".
     */
    static final String CAPTION = "I accept only analytics without personalised ads";
    /**
     * Second row of the privacy settings dialog, after its title, as rows() expects it.
     */
    static final String MESSAGE = "Here you can see and change how the game uses your data.";

    @Before
    public void reset() {
        // Clears static flags and recorded events, so that a flag set by one test, such as
        // setFormRequired(true), cannot change the next test.
        Launcher.resetStandIns();
    }

    static SharedPreferences saved() {
        // Opens the same preferences file the activity writes (MainActivity.PREFERENCES), so the
        // test can check what the activity saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE);
    }

    static String opened(Launcher device) {
        // getNextStartedActivity takes the oldest unread started intent off the queue, so each
        // call sees the link opened after the previous call; if nothing was started the intent is
        // null and this throws.
        return shadowOf(device.activity).getNextStartedActivity().getDataString();
    }

    /** Starts with the stand-ins as set, leaves the start screen and opens the privacy settings. */
    static Launcher privacySettings() {
        // waitFor(1000) covers loading; (400, 450) is the start button and (195, 450) the privacy
        // settings button; the last 200 ms lets the dialog appear.
        return Launcher.start().waitFor(1000).tap(400, 450).tap(195, 450).waitFor(200);
    }

    static List<String> rows(String... middle) {
        // Expected dialog rows in the top-to-bottom order dialogTexts returns: title and message,
        // the status rows given, then the two links and OK.
        List<String> rows = new java.util.ArrayList<>(List.of("Privacy settings", MESSAGE));
        rows.addAll(List.of(middle));
        rows.addAll(List.of("Privacy Policy", "EULA", "OK"));
        return rows;
    }

    @Test
    public void firstRunDialogCannotBeCancelledOpensItsLinksAndAcceptStartsTheLoaders() {
        // No consent is saved, so after loading the first-run Privacy dialog is showing.
        Launcher device = Launcher.start().waitFor(1500);
        assertFalse(shadowOf(Launcher.dialog()).isCancelable());
        // The dialog can be neither cancelled nor closed with Cancel, so the user has to choose.
        assertFalse(Launcher.dialogTexts().contains("Cancel"));
        device.press("Privacy Policy");
        // In the first-run dialog "Privacy Policy" opens consent_url; the same label in the
        // settings dialog opens rate_url, as the settings test below checks.
        assertEquals(device.activity.getString(R.string.consent_url), opened(device));
        device.press("EULA");
        assertEquals(device.activity.getString(R.string.eula_url), opened(device));
        device.press("I accept");
        assertEquals(1, device.activity.consentMode);
        assertEquals(1, saved().getInt("consentMode", 0));
        // The saved result is the label of the pressed choice.
        assertEquals("I accept", saved().getString("consentResult", null));
        // The loaders start after the press; 300 ms lets them run before analytics, remoteConfig
        // and adsEnabled are checked.
        device.waitFor(300);
        assertNotNull(device.activity.analytics);
        assertNotNull(device.activity.remoteConfig);
        assertTrue(device.activity.adsEnabled);
    }

    @Test
    public void theCaptionKeepsAnalyticsOnlyStartsTheLoadersAndClosesTheDialog() {
        Launcher device = Launcher.start().waitFor(1500).press(CAPTION);
        // The caption closes the dialog as well as saving mode 2.
        assertNull(Launcher.dialog());
        assertEquals(2, saved().getInt("consentMode", 0));
        assertEquals("analytics only", saved().getString("consentResult", null));
        device.waitFor(300);
        assertNotNull(device.activity.analytics);
        assertNotNull(device.activity.remoteConfig);
    }

    @Test
    public void privacySettingsShowTheAcceptedStatusWithdrawAndLinks() {
        // With mode 1 saved, no first-run dialog shows, and the settings list the accepted status
        // with a Withdraw row.
        StartTest.saveConsent(1);
        Launcher device = privacySettings();
        assertEquals(rows("Your consent: personalised ads and analytics", "Withdraw Consent"), Launcher.dialogTexts());
        device.press("Privacy Policy");
        assertEquals(device.activity.getString(R.string.rate_url), opened(device));
        device.press("EULA");
        assertEquals(device.activity.getString(R.string.eula_url), opened(device));
        device.press("OK");
        assertNull(Launcher.dialog());
    }

    @Test
    public void withdrawAsksFirstAndItsOkKeepsAnalyticsOnly() {
        StartTest.saveConsent(1);
        Launcher device = privacySettings().press("Withdraw Consent").waitFor(200);
        // Withdraw opens a confirmation whose title, "Withdraw consent", differs from the button
        // label only in case.
        assertEquals("Withdraw consent", Launcher.dialogTexts().get(0));
        device.press("Cancel");
        assertNull(Launcher.dialog());
        assertEquals(1, device.activity.consentMode);
        // The menu is still up, so tapping the settings point again is enough; OK in the
        // confirmation changes the mode.
        device.tap(195, 450).waitFor(200).press("Withdraw Consent").waitFor(200).press("OK");
        assertEquals(2, device.activity.consentMode);
        assertEquals(2, saved().getInt("consentMode", 0));
        assertEquals("analytics only", saved().getString("consentResult", null));
        // The event string follows the analytics recorder's "name:key=value" format.
        assertTrue(FirebaseAnalytics.events.contains("consent_result:value=analytics only"));
    }

    @Test
    public void giveConsentAndSettingsReopenThePrivacyDialogWhoseLaterAcceptStartsNoLoaders() {
        StartTest.saveConsent(2);
        Launcher device = privacySettings();
        // With mode 2 saved, the status row reads analytics only and the action row offers Give
        // Consent.
        assertEquals(rows("Your consent: analytics only", "Give Consent"), Launcher.dialogTexts());
        device.press("Give Consent").waitFor(200);
        assertEquals("Privacy", Launcher.dialogTexts().get(0));
        // Opened from the settings, the Privacy dialog can be cancelled, unlike on first run.
        assertTrue(shadowOf(Launcher.dialog()).isCancelable());
        device.press("Cancel");
        assertNull(Launcher.dialog());
        assertEquals(2, device.activity.consentMode);
        // The point (140, 450) opens the same Privacy dialog.
        device.tap(140, 450);
        assertEquals("Privacy", Launcher.dialogTexts().get(0));
        // The default -1 means this passes only if a high score of 0 has been stored.
        assertEquals(0.0f, saved().getFloat("highScore", -1.0f), 0.0f);
        // Clearing analytics makes the later assertNull prove that this accept did not create a
        // new analytics object.
        device.activity.analytics = null;
        device.press("I accept").waitFor(300);
        assertEquals(1, saved().getInt("consentMode", 0));
        assertNull(device.activity.analytics);
    }

    @Test
    public void aRequiredFormStartsTheLoadersAndLeavesOnlyPrivacyOptionsInTheSettings() {
        // The consent form is used instead of the privacy dialog, as StartTest also shows.
        Y0.a_2.setFormRequired(true);
        Launcher device = Launcher.start().waitFor(1000);
        // Ads stay off until the form is answered.
        assertFalse(device.activity.adsEnabled);
        // "Consent" is the label that ConsentForms.b gives the loaded form.
        device.press("Consent").waitFor(300);
        assertEquals(1, saved().getInt("consentMode", 0));
        assertNotNull(device.activity.remoteConfig);
        assertTrue(device.activity.adsEnabled);
        device.tap(400, 450).tap(195, 450).waitFor(200);
        // With a form in use, the settings offer only Privacy Options between the message and the
        // links.
        assertEquals(rows("Privacy Options"), Launcher.dialogTexts());
        // This opens the form that ConsentForms.e shows with the label "Privacy options".
        device.press("Privacy Options").waitFor(200);
        assertEquals("Privacy options", Launcher.dialogTexts().get(0));
    }

    @Test
    public void aDeclinedFormChangesNothing() {
        Y0.a_2.setFormRequired(true);
        Launcher device = Launcher.start().waitFor(1000).press("Do not consent").waitFor(300);
        // Declining saves nothing, keeps mode 0 and starts no loader.
        assertEquals(0, device.activity.consentMode);
        assertFalse(saved().contains("consentMode"));
        assertNull(device.activity.analytics);
        assertNull(device.activity.remoteConfig);
        assertFalse(device.activity.adsEnabled);
    }

    @Test
    public void aFailedUpdateGoesOnToThePrivacyDialog() {
        // When the update fails, the activity records the failure and still shows the Privacy
        // dialog.
        Y0.a_2.setUpdateFails(true);
        Launcher device = Launcher.start().waitFor(1500);
        assertTrue(device.activity.consentCheckFailed);
        assertEquals("Privacy", Launcher.dialogTexts().get(0));
    }
}
