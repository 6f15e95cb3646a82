package com.privanex.flyingpenguin;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool extends GenericPool {

   final MainActivity activity;

   public SpritePool(final MainActivity ma_param, final ITextureRegion pet_param) {

      this.activity = ma_param;
      // The region is only checked, not stored. Sprites take their texture from the activity.
      if(pet_param == null) {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   protected final Object onAllocatePoolItem() {
      final PooledSprite ps_sprite = new PooledSprite(this.activity, this.activity.vboManager);
      // Each sprite is attached to the scene once, when it is allocated. Recycling only hides it
      // and stops its updates.
      this.activity.gameScene.attachChild(ps_sprite);
      return ps_sprite;
   }

   protected final void onHandleObtainItem(final Object o_param) {
      ((PooledSprite)o_param).reset();
   }

   protected final void onHandleRecycleItem(final Object o_param) {
      final PooledSprite ps_sprite = (PooledSprite)o_param;
      ps_sprite.setIgnoreUpdate(true);
      ps_sprite.setVisible(false);
      // Recycling also drops the sprite from birdItems, so the list holds only live items.
      this.activity.birdItems.remove(ps_sprite);
   }
}
