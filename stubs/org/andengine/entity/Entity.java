// Stand-in for AndEngine's entity: position, size, look, children and update handlers; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IUpdateHandler, ITouchArea {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private boolean visible = true;
    private boolean ignoreUpdate;
    private int zIndex;
    private float alpha = 1.0f;
    private float scale = 1.0f;
    private float scaleCenterX;
    private float scaleCenterY;
    private Entity parent;
    private final ArrayList<Entity> children = new ArrayList<>();
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();

    public Entity() {
        this(0.0f, 0.0f);
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public void setX(float pX) { mX = pX; }

    public void setY(float pY) { mY = pY; }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() { return mWidth; }

    public float getHeight() { return mHeight; }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** X of this entity in its scene: its own x plus those of its parents. */
    public float getSceneX() { return parent == null ? mX : parent.getSceneX() + mX; }

    /**
     * Parents' scale and rotation are not applied, unlike AndEngine's local-to-scene conversion,
     * which transforms through each parent.
     */
    public float getSceneY() { return parent == null ? mY : parent.getSceneY() + mY; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean pVisible) { visible = pVisible; }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) { ignoreUpdate = pIgnoreUpdate; }

    /** Nothing is drawn, so culling, colour and rotation change nothing here. */
    public void setCullingEnabled(boolean pCullingEnabled) {
    }

    public void setZIndex(int pZIndex) { zIndex = pZIndex; }

    public float getAlpha() { return alpha; }

    public void setAlpha(float pAlpha) { alpha = pAlpha; }

    public void setColor(float pRed, float pGreen, float pBlue) {
    }

    public void setScale(float pScale) {
        scale = pScale;
    }

    public void setScaleCenter(float pX, float pY) {
        scaleCenterX = pX;
        scaleCenterY = pY;
    }

    public void setRotation(float pRotation) {
    }

    public void setRotationCenter(float pX, float pY) {
    }

    public Entity getParent() { return parent; }

    public void attachChild(Entity pEntity) {
        if (pEntity.parent != null) {
            throw new IllegalStateException("pEntity already has a parent");
        }
        pEntity.parent = this;
        children.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        if (pEntity == null || !children.remove(pEntity)) {
            return false;
        }
        pEntity.parent = null;
        return true;
    }

    public int getChildCount() { return children.size(); }

    public Entity getChildByIndex(int pIndex) { return children.get(pIndex); }

    /** Orders the children by z-index; equal indices keep their order. */
    public void sortChildren() {
        children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { updateHandlers.add(pUpdateHandler); }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return updateHandlers.remove(pUpdateHandler); }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        if (!ignoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs this entity's update handlers, then updates its children (copies, as both may change meanwhile). */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (Entity child : new ArrayList<>(children)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        // Only visibility and update skipping are reset; AndEngine's reset also restores scale,
        // colour and rotation and resets the children.
        visible = true;
        ignoreUpdate = false;
    }

    /** Left edge in scene coordinates once scaled about the scale centre. */
    private float left() { return getSceneX() + scaleCenterX * (1.0f - scale); }

    private float top() { return getSceneY() + scaleCenterY * (1.0f - scale); }

    @Override
    public boolean contains(float pX, float pY) {
        // Rotation is ignored, since setRotation keeps nothing; AndEngine's shapes test touches
        // against the rotated and scaled shape.
        return pX >= left() && pX <= left() + mWidth * scale && pY >= top() && pY <= top() + mHeight * scale;
    }

    /** True when the two bounding boxes overlap. */
    public boolean collidesWith(Entity pOther) {
        return left() < pOther.left() + pOther.mWidth * pOther.scale && pOther.left() < left() + mWidth * scale
                && top() < pOther.top() + pOther.mHeight * pOther.scale && pOther.top() < top() + mHeight * scale;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    protected void preDraw(GLState pGLState, Camera pCamera) {
    }
}
