/*
 * On touch down, opens the system share chooser with a plain-text message made of the share_text
 * string, the high score rounded to a whole number and a store link, then sets returnedFromShare
 * and saves preferences.
 */
package com.privanex.flyingpenguin;

import android.content.Intent;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class ShareButton extends FittedText {
    final GameScene scene;

    ShareButton(GameScene scene, Font font) {
        super(scene.activity, 0.0f, 0.0f, font, "Share");
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchAreaLocalX, float touchAreaLocalY) {
        GameScene owner = this.scene;
        if (event.isActionDown()) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                String text = owner.activity.getResources().getString(R.string.share_text) + " " + String.format("%.0f", owner.activity.highScore) + "\nhttps://play.google.com/store/apps/details?id=com.example.flyingpenguin&referrer=utm_source%3Dapps%26utm_term%3Dflying_penguin%26utm_campaign%3Dshared";
                intent.putExtra("android.intent.extra.SUBJECT", "Flying penguin");
                intent.putExtra("android.intent.extra.TEXT", text);
                owner.activity.startActivity(Intent.createChooser(intent, "Share via"));
                // The flag is set and saved only if startActivity returns without throwing; any
                // exception skips both and is swallowed, and the touch still returns true.
                owner.activity.returnedFromShare = true;
                owner.activity.savePreferences();
            } catch (Exception e) {
            }
        }
        return true;
    }
}
