/*
 * Sprite drawn from bubbleRegion at the activity's bird size. Once it is more than 800 units
 * behind the player it recycles itself and asks the activity to spawn another random item.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PooledSprite extends Sprite {

   final MainActivity activity;
   boolean consumed = false;
   boolean recycled = false;

   public PooledSprite(final MainActivity activity, final VertexBufferObjectManager vboManager) {
      super(0.0f, 0.0f, activity.birdSize, activity.birdSize, activity.bubbleRegion, vboManager);
      this.activity = activity;
      this.setZIndex(4);
      this.setCullingEnabled(true);
   }

   protected final void onManagedUpdate(final float pSecondsElapsed) {
      if(this.getX() + 800 < this.activity.player.getX()) {
         // The recycled flag keeps this to a single recycle and a single spawn, even if further
         // updates arrive before the pool stops them.
         if(!this.recycled) {
            this.recycled = true;
            this.activity.recycleBird(this);
            this.activity.spawnRandomItem();
         }
      }
      super.onManagedUpdate(pSecondsElapsed);
   }

   /**
    * Run by the pool on obtain. It clears both flags and restores the visibility and updates that
    * recycling turned off.
    */
   public final void reset() {
      this.consumed = false;
      this.recycled = false;
      this.setVisible(true);
      this.setIgnoreUpdate(false);
   }
}
