/*
 * Pools PooledSprite items. Each new one is attached to the game scene once, obtain resets it, and
 * recycle hides it, stops its updates and removes it from the activity's birdItems list.
 */
package com.privanex.flyingpenguin;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool extends GenericPool {

   final MainActivity activity;

   public SpritePool(final MainActivity activity, final ITextureRegion textureRegion) {

      this.activity = activity;
      // The region is only checked for null and not kept; sprites take bubbleRegion from the
      // activity.
      if(textureRegion == null) {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   protected final Object onAllocatePoolItem() {
      final PooledSprite bird = new PooledSprite(this.activity, this.activity.vboManager);
      this.activity.gameScene.attachChild(bird);
      return bird;
   }

   protected final void onHandleObtainItem(final Object pItem) {
      ((PooledSprite)pItem).reset();
   }

   protected final void onHandleRecycleItem(final Object pItem) {
      final PooledSprite bird = (PooledSprite)pItem;
      bird.setIgnoreUpdate(true);
      bird.setVisible(false);
      this.activity.birdItems.remove(bird);
   }
}
