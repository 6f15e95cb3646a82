// Stand-in for AndEngine's scene: an entity with touch areas and a scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private IOnSceneTouchListener onSceneTouchListener;
    private final ArrayList<ITouchArea> touchAreas = new ArrayList<>();

    /** Nothing is drawn, so the background is not kept. */
    public void setBackground(Background pBackground) {
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { onSceneTouchListener = pListener; }

    public void registerTouchArea(ITouchArea pTouchArea) { touchAreas.add(pTouchArea); }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) { return touchAreas.remove(pTouchArea); }

    public ArrayList<ITouchArea> getTouchAreas() { return touchAreas; }

    /**
     * Offers the touch to the areas that hold its point, the last registered first, then to the
     * scene touch listener. Returns whether one of them took it.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        ArrayList<ITouchArea> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea area = areas.get(i);
            if (area.contains(x, y)) {
                // The local point is only the offset from the area's scene position, with rotation
                // and scale ignored; AndEngine converts through the area's full transform.
                float localX = area instanceof Entity ? x - ((Entity) area).getSceneX() : x;
                float localY = area instanceof Entity ? y - ((Entity) area).getSceneY() : y;
                if (area.onAreaTouched(pSceneTouchEvent, localX, localY)) {
                    return true;
                }
            }
        }
        return onSceneTouchListener != null && onSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }
}
