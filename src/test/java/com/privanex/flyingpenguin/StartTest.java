/*
 * Tests of the launch path: the loading text, then the game scene with the start screen, and which
 * consent UI appears over it. That UI is the privacy dialog on first run, nothing when a consent
 * mode is saved, and the consent form when Y0.a_2 requires one. saveConsent is shared with the
 * other test classes to skip the first-run dialog.
 */
package com.privanex.flyingpenguin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void reset() {
        Launcher.resetStandIns();
    }

    static void saveConsent(int mode) {
        // commit() writes before returning, so the activity built next already sees the mode.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE).edit().putInt("consentMode", mode).commit();
    }

    @Test
    public void firstRunShowsLoadingThenStartScreenUnderThePrivacyDialog() {
        Launcher device = Launcher.start();
        // Right after start, only the loading text is visible.
        assertEquals(List.of("LOADING..."), device.shownTexts());
        device.waitFor(1500);
        assertEquals("gameScene", device.activity.currentScene);
        assertTrue(device.shownTexts().contains("Start"));
        assertTrue(device.activity.startScreenSprite.isVisible());
        assertFalse(device.activity.playButton.isVisible());
        List<String> dialog = Launcher.dialogTexts();
        assertEquals("Privacy", dialog.get(0));
        assertEquals("I accept", dialog.get(dialog.size() - 1));
        device.press("I accept");
        assertNull(Launcher.dialog());
    }

    @Test
    public void savedConsentReachesTheStartScreenAndStartsTheLoaders() {
        saveConsent(1);
        Launcher device = Launcher.start().waitFor(1000);
        assertEquals("gameScene", device.activity.currentScene);
        assertTrue(device.shownTexts().contains("Start"));
        assertNull(Launcher.dialog());
        // With consent saved, the loaders run at launch without any press.
        assertTrue(device.activity.analytics != null && device.activity.remoteConfig != null);
    }

    @Test
    public void aRequiredConsentFormIsShownInsteadOfThePrivacyDialog() {
        Y0.a_2.setFormRequired(true);
        Launcher device = Launcher.start().waitFor(1000);
        assertEquals("Consent", Launcher.dialogTexts().get(0));
        device.press("Consent");
        assertEquals(1, device.activity.consentMode);
        // Pressing the form's "Consent" saves mode 1 and leaves no dialog open.
        assertNull(Launcher.dialog());
    }
}
