package scene;

import org.andengine.entity.scene.Scene;

/**
 * The plain scene that the game's scenes build on.
 */
public class BaseScene extends Scene {
}
