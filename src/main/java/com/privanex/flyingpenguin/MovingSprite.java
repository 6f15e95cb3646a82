/*
 * Animated cloud sprite at half opacity that drifts left at 10 units per second. Once it is far
 * behind the player it recycles itself and places a replacement cloud, obtained from the activity,
 * ahead of the player.
 */
package com.privanex.flyingpenguin;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MovingSprite extends AnimatedSprite {

   final MainActivity activity;
   /**
    * Makes sure the cloud is recycled only once, even if more updates arrive first; reset clears
    * it when the pool reuses the sprite.
    */
   boolean recycled = false;
   PhysicsHandler physics;

   public MovingSprite(final MainActivity activity, final float x, final float y, final VertexBufferObjectManager vboManager) {
      super(x, y, activity.cloudSize, activity.cloudSize, activity.cloudTiles, vboManager);
      this.activity = activity;
      this.physics = new PhysicsHandler(this);
      this.registerUpdateHandler(this.physics);
      this.setZIndex(1);
      this.setCurrentTileIndex(this.activity.random.nextInt(4));
      this.setCullingEnabled(true);
      this.physics.setVelocityX(-10);
      this.setAlpha(0.5f);
   }

   protected final void onManagedUpdate(final float pSecondsElapsed) {
      // Triggers when the cloud's x is more than 1600 units left of the player's x.
      if(this.getX() + 1600 < this.activity.player.getX()) {
         if(!this.recycled) {
            this.recycled = true;
            this.activity.recycleCloud(this);
            final float x = this.activity.player.getX() + 1600 + this.activity.random.nextInt(200);
            // Altitude is 580 plus nextInt(1440), so 580 to 2019, which makes y range from 21981
            // to 23420. x is the player's x plus 1600 to 1799.
            final float altitude = 480 + 100.0f + this.activity.random.nextInt(720 * 2);
            this.activity.obtainCloud().setPosition(x, 24000 - altitude);
         }
      }
      super.onManagedUpdate(pSecondsElapsed);
   }

   public final void reset() {
      this.recycled = false;
      this.setIgnoreUpdate(false);
      this.setVisible(true);
      // A reused cloud gets a fresh random tile from 0 to 3.
      this.setCurrentTileIndex(this.activity.random.nextInt(4));
   }
}
