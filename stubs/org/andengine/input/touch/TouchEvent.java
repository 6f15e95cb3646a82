// Stand-in for AndEngine's touch event: an action at a point of the scene or HUD it is given to.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    public TouchEvent(int pAction, float pX, float pY) {
        action = pAction;
        x = pX;
        y = pY;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public boolean isActionDown() { return action == MotionEvent.ACTION_DOWN; }

    public boolean isActionMove() { return action == MotionEvent.ACTION_MOVE; }

    public boolean isActionUp() { return action == MotionEvent.ACTION_UP; }
}
