/*
 * Each method that performs a device action returns the same Launcher, so steps chain as in
 * Launcher.start().waitFor(1000).tap(400, 450). Touches become MotionEvents dispatched to the
 * window's decor view. waitFor advances real time, for the game's threads, together with the main
 * looper's clock, in 20 ms steps, and every action ends with such a wait. The dialog helpers find
 * the newest dialog still showing and walk its view tree for non-empty visible TextViews.
 * shownTexts walks the engine's HUD and scene entities instead. run() reads a "steps" system
 * property and replays each step, printing the state after it.
 */
package com.privanex.flyingpenguin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts MainActivity under Robolectric and does the device's part: touches on the 800 x 480
 * screen, presses in dialogs, Back and waiting. Run with -Dtest=Launcher -Dsteps="..."; the tests
 * use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    MainActivity activity;

    /** Puts the stand-ins' settings and records back to their defaults. */
    static void resetStandIns() {
        Y0.a_2.reset();
        com.google.firebase.analytics.FirebaseAnalytics.reset();
        com.google.firebase.remoteconfig.a_2.reset();
        com.unity3d.ads.UnityAds.reset();
        com.yandex.mobile.ads.interstitial.InterstitialAdLoader.failLoad = false;
        com.yandex.mobile.ads.interstitial.InterstitialAd.shows = 0;
        w0.a_2.failLoad = false;
        w0.a_2.shows = 0;
    }

    static Launcher start() {
        Launcher device = new Launcher();
        // setup() takes the activity through create, start and resume, so it is on screen when
        // start returns.
        device.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return device;
    }

    /** Lets the host's clock and the game's own threads run for about ms milliseconds. */
    Launcher waitFor(long ms) {
        // The loop runs ms / 20 rounds, rounded up: waitFor(30) waits 40 ms, and waitFor(0) does
        // not wait at all.
        for (long done = 0; done < ms; done += 20) {
            try {
                // A real sleep gives threads outside the main looper time to run; an interruption
                // becomes an unchecked exception.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Advances the main looper's clock by 20 ms and runs every task due by then, such as
            // ConsentForms.b's posted callback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return this;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no modifier keys; the event is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching from the decor view routes the touch through the view hierarchy, as a real
        // touch would.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    Launcher tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return waitFor(100);
    }

    /** Presses at the first point, moves in ten steps to the second and lets go there. */
    Launcher drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            // Equal steps: drag(600, 200, 250, 200) moves x by -35 each time, 565, 530 and so on
            // down to 250.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        return waitFor(100);
    }

    Launcher back() {
        activity.onBackPressed();
        return waitFor(100);
    }

    static Dialog dialog() {
        // Searches from the newest dialog, so dismissed dialogs are skipped and the one shown on
        // top is found.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static void texts(View view, List<TextView> found) {
        // A view that is not VISIBLE is skipped together with its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so they are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, which the tests take as top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The texts of the open dialog, its title and buttons included, top to bottom. */
    static List<String> dialogTexts() {
        List<TextView> views = new ArrayList<>();
        List<String> found = new ArrayList<>();
        if (dialog() != null) {
            texts(dialog().getWindow().getDecorView(), views);
        }
        for (TextView view : views) {
            found.add(view.getText().toString().trim());
        }
        return found;
    }

    /** Clicks the open dialog's button or link with this label, the lowest first (a title shares a button's label). */
    Launcher press(String label) {
        List<TextView> views = new ArrayList<>();
        // With no dialog showing, dialog() is null and this throws a NullPointerException.
        texts(dialog().getWindow().getDecorView(), views);
        for (int i = views.size() - 1; i >= 0; i--) {
            TextView view = views.get(i);
            if (view.getText().toString().trim().equals(label)) {
                view.performClick();
                return waitFor(200);
            }
        }
        // The error message lists the labels the dialog does show.
        throw new IllegalArgumentException("No \"" + label + "\" in the dialog: " + dialogTexts());
    }

    private static void shownTexts(Entity entity, List<String> found) {
        // An invisible entity hides its whole subtree.
        if (!entity.isVisible()) {
            return;
        }
        if (entity instanceof Text) {
            // Line breaks become spaces, so multi-line texts compare as single strings.
            found.add(((Text) entity).getText().toString().replace('\n', ' '));
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            shownTexts(entity.getChildByIndex(i), found);
        }
    }

    /** The visible texts of the HUD on the camera and of the scene shown. */
    List<String> shownTexts() {
        List<String> found = new ArrayList<>();
        // The HUD may not be set yet, e.g. while loading.
        if (activity.camera.getHUD() != null) {
            shownTexts(activity.camera.getHUD(), found);
        }
        shownTexts(activity.mEngine.getScene(), found);
        return found;
    }

    void report(String step) {
        System.out.println("> " + step);
        System.out.println("  scene: " + activity.currentScene + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("  shows: " + String.join(" | ", shownTexts()));
        if (dialog() != null) {
            System.out.println("  dialog: " + String.join(" | ", dialogTexts()));
        }
    }

    @Test
    public void run() {
        resetStandIns();
        Launcher device = start();
        device.waitFor(200).report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+", 2);
            // A missing number gives an ArrayIndexOutOfBoundsException and a malformed one a
            // NumberFormatException.
            String[] numbers = words.length > 1 ? words[1].split(",") : new String[0];
            switch (words[0]) {
                case "tap" -> device.tap(Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]));
                case "drag" -> device.drag(Float.parseFloat(numbers[0]), Float.parseFloat(numbers[1]), Float.parseFloat(numbers[2]), Float.parseFloat(numbers[3]));
                case "press" -> device.press(words[1]);
                case "back" -> device.back();
                case "wait" -> device.waitFor(Long.parseLong(words[1]));
                case "" -> {
                    continue;
                }
                default -> throw new IllegalArgumentException("Unknown step: " + step);
            }
            device.report(step.trim());
        }
    }
}
