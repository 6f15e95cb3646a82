// Stand-in for AndEngine's background: a plain colour, never drawn.
package org.andengine.entity.scene.background;

public class Background {
    public Background(float pRed, float pGreen, float pBlue) {
    }
}
