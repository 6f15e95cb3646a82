// Stand-in for AndEngine's GL state: there is no GL here, so it only keeps the flags it is given.
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    public void enableDither() { dither = true; }

    public boolean isDitherEnabled() { return dither; }
}
