// Stand-in for AndEngine's region factory: whole-texture regions, plain or tiled.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

/**
 * It builds regions over the whole texture, and tiled regions divide the texture's size by the
 * columns and rows.
 */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion extractFromTexture(BitmapTexture pTexture) {
        return new TextureRegion(pTexture, pTexture.getWidth(), pTexture.getHeight());
    }

    public static TiledTextureRegion extractTiledFromTexture(BitmapTexture pTexture, int pTileColumns, int pTileRows) {
        return new TiledTextureRegion(pTexture, pTileColumns, pTileRows);
    }
}
