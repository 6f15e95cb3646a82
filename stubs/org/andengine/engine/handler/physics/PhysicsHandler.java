// Stand-in for AndEngine's physics handler: moves its entity by its velocity every update.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
    private final Entity entity;
    private float velocityX;
    private float velocityY;

    public PhysicsHandler(Entity pEntity) {
        entity = pEntity;
    }

    public void setVelocityX(float pVelocityX) { velocityX = pVelocityX; }

    public void setVelocity(float pVelocityX, float pVelocityY) {
        velocityX = pVelocityX;
        velocityY = pVelocityY;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // Moves by velocity alone; AndEngine's handler also applies acceleration and angular
        // velocity.
        entity.setPosition(entity.getX() + velocityX * pSecondsElapsed, entity.getY() + velocityY * pSecondsElapsed);
    }

    @Override
    public void reset() {
        velocityX = 0.0f;
        velocityY = 0.0f;
    }
}
