// Stand-in for AndEngine's GL state: there is no GL here, so its switches change nothing.
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
