// Stand-in for AndEngine's text: a string of at most its capacity, sized from its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font font;
    private final int charactersMaximum;
    private CharSequence text;

    public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        font = pFont;
        charactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() { return text; }

    /** Sets the text and measures it: as wide as its widest line, as high as its lines. */
    public void setText(CharSequence pText) {
        // Throws IllegalArgumentException where AndEngine's Text throws its own
        // OutOfCharactersException.
        if (pText.length() > charactersMaximum) {
            throw new IllegalArgumentException("Text is longer than its " + charactersMaximum + " characters");
        }
        text = pText;
        float width = 0.0f;
        String[] lines = pText.toString().split("\n", -1);
        for (String line : lines) {
            width = Math.max(width, font.getTextWidth(line));
        }
        setSize(width, lines.length * font.getLineHeight());
    }
}
