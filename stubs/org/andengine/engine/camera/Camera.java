// Stand-in for AndEngine's camera: a view rectangle on the scene, with a HUD and an entity to chase.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
    private float xMin;
    private float yMin;
    private final float width;
    private final float height;
    private HUD hud;
    private Entity chaseEntity;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        xMin = pX;
        yMin = pY;
        width = pWidth;
        height = pHeight;
    }

    public float getXMin() { return xMin; }

    public float getYMin() { return yMin; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public float getCenterX() { return xMin + width / 2.0f; }

    public float getCenterY() { return yMin + height / 2.0f; }

    public void setCenter(float pCenterX, float pCenterY) {
        xMin = pCenterX - width / 2.0f;
        yMin = pCenterY - height / 2.0f;
    }

    /**
     * Same as setCenter here; in AndEngine this direct form belongs to the smooth camera, which
     * otherwise moves toward a new centre over time.
     */
    public void setCenterDirect(float pCenterX, float pCenterY) { setCenter(pCenterX, pCenterY); }

    public HUD getHUD() { return hud; }

    public void setHUD(HUD pHUD) { hud = pHUD; }

    public Entity getChaseEntity() { return chaseEntity; }

    public void setChaseEntity(Entity pChaseEntity) { chaseEntity = pChaseEntity; }

    /** Centres on the chased entity, then updates the HUD. */
    public void onUpdate(float pSecondsElapsed) {
        if (chaseEntity != null) {
            setCenter(chaseEntity.getSceneX() + chaseEntity.getWidth() / 2.0f, chaseEntity.getSceneY() + chaseEntity.getHeight() / 2.0f);
        }
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }
}
