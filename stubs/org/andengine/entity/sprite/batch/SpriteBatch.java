// Stand-in for AndEngine's sprite batch: counts the regions drawn into it; nothing reaches a GPU.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBatch extends Entity {
    private int drawn;
    private int submitted;

    public SpriteBatch(BitmapTexture pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
    }

    public void draw(ITextureRegion pTextureRegion, float pX, float pY, float pWidth, float pHeight, float pRotation, float pRed, float pGreen, float pBlue, float pAlpha) {
        drawn++;
    }

    public void submit() { submitted = drawn; }

    public int getSubmittedCount() { return submitted; }
}
