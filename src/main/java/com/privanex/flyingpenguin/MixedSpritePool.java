package com.privanex.flyingpenguin;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Type 0 pools MovingSprite clouds, and any other type pools PenguinSprite. All three hooks must
 * branch alike or the casts fail.
 */
public final class MixedSpritePool extends GenericPool {

   public final int type;
   final MainActivity activity;

   public MixedSpritePool(final MainActivity ma_param, final TiledTextureRegion x_param, final int n_param) {
      this.type=n_param;
      this.activity = ma_param;
      if(x_param == null) {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   protected final Object onAllocatePoolItem() {
      switch(this.type) {
         case 0:
            // Gives y in 0..67, since nextInt(68) is exclusive. New clouds start at x 800.
            final float f_y = this.activity.random.nextInt(17 * 4);
            final MovingSprite ms_sprite = new MovingSprite(this.activity, 800, f_y, this.activity.vboManager);
            this.activity.gameScene.attachChild(ms_sprite);
            return ms_sprite;
         default:
            final PenguinSprite ps_sprite = new PenguinSprite(this.activity, this.activity.vboManager);
            this.activity.gameScene.attachChild(ps_sprite);
            return ps_sprite;
      }
   }

   protected final void onHandleObtainItem(final Object o_param) {
      switch(this.type) {
         case 0:
            ((MovingSprite)o_param).reset();
            return;
         default:
            ((PenguinSprite)o_param).reset();
            return;
      }
   }

   protected final void onHandleRecycleItem(final Object o_param) {
      switch(this.type) {
         case 0:
            final MovingSprite ms_sprite = (MovingSprite)o_param;
            ms_sprite.setIgnoreUpdate(true);
            ms_sprite.setVisible(false);
            // Only clouds are removed from cloudItems. Penguins are only hidden and stop updating.
            this.activity.cloudItems.remove(ms_sprite);
            return;
         default:
            final PenguinSprite ps_sprite = (PenguinSprite)o_param;
            ps_sprite.setIgnoreUpdate(true);
            ps_sprite.setVisible(false);
         return;
      }
   }
}
