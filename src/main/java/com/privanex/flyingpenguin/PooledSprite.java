package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A pooled bird item, sized birdSize square, that recycles itself once it falls behind the player.
 */
public final class PooledSprite extends Sprite {

   final MainActivity activity;
   boolean consumed = false;
   boolean recycled = false;

   public PooledSprite(final MainActivity ma_param, final VertexBufferObjectManager pvbo_param) {
      super(0.0f, 0.0f, ma_param.birdSize, ma_param.birdSize, ma_param.cloudTextureRegion, pvbo_param);
      this.activity = ma_param;
      this.setZIndex(4);
      this.setCullingEnabled(true);
   }

   protected final void onManagedUpdate(final float f_param) {
      // The item recycles once it is more than 800 units behind the player. The flag stops a
      // second recycle and a second spawn before the pool hides it.
      if(this.getX() + 800 < this.activity.player.getX()) {
         if(!this.recycled) {
            this.recycled = true;
            this.activity.recycleBird(this);
            this.activity.spawnRandomItem();
         }
      }
      super.onManagedUpdate(f_param);
   }

   /**
    * Clears both flags so a reused sprite can be consumed and recycled again.
    */
   public final void reset() {
      this.consumed = false;
      this.recycled = false;
      this.setVisible(true);
      this.setIgnoreUpdate(false);
   }
}
