// Stand-in for AndEngine's sprite batch: the regions drawn into it reach no GPU.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
    public SpriteBatch(BitmapTexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
    }

    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRotation, float pRed, float pGreen, float pBlue, float pAlpha) {
    }

    public void submit() {
    }
}
