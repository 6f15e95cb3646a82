/*
 * Pools two kinds of sprite, chosen by type: 0 gives cloud MovingSprites and any other value gives
 * PenguinSprites. A new item is attached to the game scene once, when it is allocated. After that
 * it is reused: obtaining it calls reset, and recycling hides it and stops its updates rather than
 * detaching it.
 */
package com.privanex.flyingpenguin;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class MixedSpritePool extends GenericPool {

   /**
    * Fixed for the life of the pool; every callback below switches on it, so one pool never mixes
    * the two kinds.
    */
   public final int type;
   final MainActivity activity;

   public MixedSpritePool(final MainActivity activity, final TiledTextureRegion textureRegion, final int type) {
      this.type=type;
      this.activity = activity;
      // The region is only checked for null and never stored; clouds take their tiles from the
      // activity.
      if(textureRegion == null) {
         throw new IllegalArgumentException("The texture region must not be NULL");
      }
   }

   protected final Object onAllocatePoolItem() {
      switch(this.type) {
         case 0:
            // Starting y is a random whole number from 0 to 67 (nextInt(68)), and x starts at 800.
            final float y = this.activity.random.nextInt(17 * 4);
            final MovingSprite cloud = new MovingSprite(this.activity, 800, y, this.activity.vboManager);
            this.activity.gameScene.attachChild(cloud);
            return cloud;
         default:
            final PenguinSprite penguin = new PenguinSprite(this.activity, this.activity.vboManager);
            this.activity.gameScene.attachChild(penguin);
            return penguin;
      }
   }

   protected final void onHandleObtainItem(final Object pItem) {
      switch(this.type) {
         case 0:
            ((MovingSprite)pItem).reset();
            return;
         default:
            ((PenguinSprite)pItem).reset();
            return;
      }
   }

   protected final void onHandleRecycleItem(final Object pItem) {
      switch(this.type) {
         case 0:
            final MovingSprite cloud = (MovingSprite)pItem;
            cloud.setIgnoreUpdate(true);
            cloud.setVisible(false);
            // Only the cloud branch removes the item from the activity's cloudItems list; the
            // penguin branch touches no list.
            this.activity.cloudItems.remove(cloud);
            return;
         default:
            final PenguinSprite penguin = (PenguinSprite)pItem;
            penguin.setIgnoreUpdate(true);
            penguin.setVisible(false);
         return;
      }
   }
}
