// Stand-in for AndEngine's font: a typeface at a size; it measures text, nothing is rasterised.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    private final float size;

    public Font(Typeface pTypeface, float pSize, int pColor) {
        size = pSize;
    }

    /**
     * AndEngine takes line height from font metrics instead.
     */
    public float getLineHeight() { return size * 1.2f; }

    /** Width of one line: 0.6 of the size per character, a fixed-pitch measure. */
    public float getTextWidth(CharSequence pLine) { return pLine.length() * size * 0.6f; }
}
