// Stand-in for AndEngine's tiled texture region: a texture cut into equal tiles, read row by row.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.bitmap.BitmapTexture;

public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(BitmapTexture pTexture, int pTileColumns, int pTileRows) {
        super(pTexture, pTexture.getWidth() / (float) pTileColumns, pTexture.getHeight() / (float) pTileRows);
    }
}
