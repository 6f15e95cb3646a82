// Stand-in for AndEngine's line: two end points and a width.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
    private float x2;
    private float y2;
    private float lineWidth = 1.0f;

    public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
        setPosition(pX1, pY1, pX2, pY2);
    }

    public void setPosition(float pX1, float pY1, float pX2, float pY2) {
        setPosition(pX1, pY1);
        x2 = pX2;
        y2 = pY2;
    }

    public float getX2() { return x2; }

    public float getY2() { return y2; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float pLineWidth) { lineWidth = pLineWidth; }
}
