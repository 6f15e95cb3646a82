// Stand-in for AndEngine's texture region: a rectangle of a loaded texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TextureRegion implements ITextureRegion {
    private final float width;
    private final float height;

    /**
     * No offset within the texture, unlike AndEngine's region.
     */
    public TextureRegion(BitmapTexture pTexture, float pWidth, float pHeight) {
        width = pWidth;
        height = pHeight;
    }

    @Override
    public float getWidth() { return width; }

    @Override
    public float getHeight() { return height; }
}
