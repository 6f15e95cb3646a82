/*
 * A sprite batch drawn from the backdrop texture that switches on OpenGL dithering each time it is
 * drawn.
 */
package com.privanex.flyingpenguin;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DitheredSpriteBatch extends SpriteBatch {
    
    final GameScene game;
    
    DitheredSpriteBatch(final GameScene game, final BitmapTexture backdropTexture, final VertexBufferObjectManager mEngineVertexBufferObjectManager) {
        
        // 15000 is the most sprites this batch can hold.
        super(backdropTexture, 15000, mEngineVertexBufferObjectManager);
        
        this.game = game;
    }
    
    @Override
    protected final void preDraw(final GLState pGLState, final Camera pCamera) {
        
        super.preDraw(pGLState, pCamera);
        
        // Set after the parent's setup, right before the batch draws; nothing here turns it off
        // again.
        pGLState.enableDither();
    }
}
