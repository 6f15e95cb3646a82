/*
 * Text sized to fit the 800-wide screen. Its character capacity is fixed at construction to the
 * length of the char_count resource string. Any text wider than 95% of the screen, 760 units, is
 * scaled down around its own middle.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

public class FittedText extends Text {
    float scale;
    float centerX;
    float centerY;

    public FittedText(MainActivity activity, float centerX, float centerY, Font font, String text) {
        super(centerX, centerY, font, text, activity.getResources().getString(R.string.char_count).length(), activity.vboManager);
        this.scale = 1.0f;
        this.centerX = centerX;
        this.centerY = centerY;
        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // Shrink the text so it fits within 95% of the screen width
        if (getWidth() > 800 * 0.95f) {
            // For example, text 1000 wide gets scale 760 / 1000 = 0.76. Text 600 wide keeps scale
            // 1.
            this.scale = (800 * 0.95f) / getWidth();
        } else {
            this.scale = 1.0f;
        }
        setScale(this.scale);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Every touch event returns true, so each touch on this text counts as handled.
        if (!pSceneTouchEvent.isActionDown() && pSceneTouchEvent.isActionUp()) {
            return true;
        }
        return true;
    }
}
