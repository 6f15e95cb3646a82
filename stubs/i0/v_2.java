// Stand-in for an ad network's exit panel: a picture with "Exit" and "Back" buttons, hidden until shown.
package i0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import ads.AdEventListener;

/**
 * Hidden until u() or v(), this panel shows a picture above Exit and Back buttons. load() and o()
 * set ready on a later main-looper turn and then report "promo_loaded". A call made while a load
 * is running does nothing. u() registers the buttons once per showing. A button press runs
 * continueAfterAd(), which hides the panel and unregisters the buttons, and only then posts the
 * button's listener call.
 */
public class v_2 extends Entity {
    private final Scene scene;
    private final AdEventListener listener;
    private final Text exitButton;
    private final Text backButton;
    private volatile boolean ready;
    private volatile boolean loading;
    private boolean shown;

    public v_2(Activity activity, Font font, ITextureRegion picture, Scene scene, AdEventListener listener) {
        this.scene = scene;
        this.listener = listener;
        VertexBufferObjectManager vbo = new VertexBufferObjectManager();
        attachChild(new Sprite((800 - picture.getWidth()) / 2, 40, picture, vbo));
        exitButton = new Button(250, 330, font, "Exit", vbo, listener::onAdClosed);
        backButton = new Button(470, 330, font, "Back", vbo, listener::onAdDismissed);
        attachChild(exitButton);
        attachChild(backButton);
        setVisible(false);
    }

    // Ready: the content is loaded.
    public boolean l() {
        return ready;
    }

    // A load is in progress.
    public boolean m() {
        return loading;
    }

    public boolean isLoaded() {
        return ready;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        post(() -> {
            loading = false;
            ready = true;
            listener.onAdStatus("promo_loaded", "house");
        });
    }

    // Fallback load: the same work.
    public void o() {
        load();
    }

    public void u() {
        setVisible(true);
        if (!shown) {
            shown = true;
            scene.registerTouchArea(exitButton);
            scene.registerTouchArea(backButton);
        }
        post(() -> listener.onAdEvent("promo_shown", "house"));
    }

    public void v() {
        u();
    }

    public void continueAfterAd() {
        setVisible(false);
        shown = false;
        scene.unregisterTouchArea(exitButton);
        scene.unregisterTouchArea(backButton);
    }

    // The modes change nothing in this panel.
    public void setButtonMode(int mode) {
    }

    public void setOfflineMode(int mode) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // A text button: a press hides the panel and then tells the listener.
    private class Button extends Text {
        private final Runnable onPress;

        Button(float x, float y, Font font, String label, VertexBufferObjectManager vbo, Runnable onPress) {
            super(x, y, font, label, vbo);
            this.onPress = onPress;
        }

        @Override
        public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
            if (!event.isActionDown()) {
                return false;
            }
            continueAfterAd();
            post(onPress);
            return true;
        }
    }
}
