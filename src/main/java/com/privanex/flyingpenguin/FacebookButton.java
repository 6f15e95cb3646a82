/*
 * Opens the game's Facebook page on touch-down, choosing the app or the browser from the installed
 * Facebook app's version code. If the version code is at least FB_MIN_VERSION, it opens a
 * facewebmodal link in the app. An older version gets a profile link instead. If the package is
 * missing, or the profile link fails to start, it falls back to the web page. Every failure is
 * swallowed, so a touch never throws out of this method.
 */
package com.privanex.flyingpenguin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class FacebookButton extends org.andengine.entity.sprite.Sprite {
    final GameScene scene;

    FacebookButton(
            GameScene scene,
            org.andengine.opengl.texture.region.TextureRegion
                fbButton,
            org.andengine.opengl.vbo.VertexBufferObjectManager vbo
    )
    {
        super(
                0.0F,
                0.0F,
                fbButton, vbo
        );
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(
            org.andengine.input.touch.TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY
    )
    {
        if (pSceneTouchEvent.isActionDown()) {
            int  FB_MIN_VERSION = 3002850;
            Context context = scene.activity;
            try {
                int flags = 0;
                // Throws NameNotFoundException when the Facebook app is absent, which sends
                // control to the browser fallback in the outer catch.
                android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.facebook.katana", flags);
                int  code = packageInfo.versionCode;

                //here code is the version code of FB application
                if (code >= FB_MIN_VERSION) {
                    Uri uri = Uri.parse("fb://facewebmodal/f?href="
                            + "https://www.facebook.com/pages/ExamplePage/1000000000000000");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                } else {
                    try {
                        //checks if FB is even installed.
                        context.getPackageManager().getPackageInfo("com.facebook.katana", flags);
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("fb://profile/" + "1000000000000000")));
                    } catch (Exception ignored1) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExamplePage/1000000000000000")));
                        } catch (Exception ignored0) {
                        }
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored1) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExamplePage/1000000000000000")));
                } catch (Exception ignored0) {
                }
            } catch (Exception ignored) {
            }
        } // Touch action down event

        // The touch is consumed for every phase, whether or not any page opened.
        return true;
    }
}
