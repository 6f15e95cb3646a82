// Stand-in for AndEngine's engine options: the camera the engine shows.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {
    private final Camera camera;

    public EngineOptions(Camera pCamera) {
        // Keeps only the camera; AndEngine's options also take orientation and a resolution
        // policy.
        camera = pCamera;
    }

    public Camera getCamera() { return camera; }
}
