// Stand-in for AndEngine's engine: ticks its update handlers, scene and camera on the main looper
// (so the host's clock drives it) and hands the content view's touches to the HUD, then the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    /** Milliseconds between two updates, about 60 a second. */
    public static final long FRAME_MILLISECONDS = 16;

    private final Camera camera;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Scene scene;
    private boolean running;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs on the main looper, while AndEngine updates on its own update thread; each next
            // tick is posted after this one's work, so slow frames lower the rate below 60 a
            // second.
            long now = SystemClock.uptimeMillis();
            onUpdate((now - lastTick) / 1000.0f);
            lastTick = now;
            handler.postDelayed(this, FRAME_MILLISECONDS);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        camera = pEngineOptions.getCamera();
    }

    public Camera getCamera() { return camera; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }

    public Scene getScene() { return scene; }

    public void setScene(Scene pScene) { scene = pScene; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { updateHandlers.add(pUpdateHandler); }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { updateHandlers.remove(pUpdateHandler); }

    public void start() {
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, FRAME_MILLISECONDS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** One frame: the engine's update handlers, then the scene, then the camera and its HUD. */
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        Scene current = scene;
        if (current != null) {
            current.onUpdate(pSecondsElapsed);
        }
        camera.onUpdate(pSecondsElapsed);
    }

    /** Maps a touch on the view to the camera, offers it to the HUD, then to the scene in scene coordinates. */
    public boolean onTouchEvent(View pView, MotionEvent pEvent) {
        int action = pEvent.getActionMasked();
        float x = pView.getWidth() > 0 ? pEvent.getX() * camera.getWidth() / pView.getWidth() : pEvent.getX();
        float y = pView.getHeight() > 0 ? pEvent.getY() * camera.getHeight() / pView.getHeight() : pEvent.getY();
        if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(action, x, y))) {
            return true;
        }
        Scene current = scene;
        if (current != null) {
            current.onSceneTouchEvent(new TouchEvent(action, camera.getXMin() + x, camera.getYMin() + y));
        }
        return true;
    }
}
