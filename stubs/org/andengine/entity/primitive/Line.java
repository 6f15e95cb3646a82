// Stand-in for AndEngine's line: placed at its first end point; nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
    public Line(float pX1, float pY1, float pX2, float pY2, VertexBufferObjectManager pVertexBufferObjectManager) {
        setPosition(pX1, pY1, pX2, pY2);
    }

    public void setPosition(float pX1, float pY1, float pX2, float pY2) {
        setPosition(pX1, pY1);
    }

    /**
     * The width is dropped; AndEngine's Line stores it.
     */
    public void setLineWidth(float pLineWidth) {
    }
}
