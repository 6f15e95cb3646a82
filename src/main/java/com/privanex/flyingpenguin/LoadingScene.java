/*
 * Loading screen with a white background. It places a LOADING... text centred on the 800-wide
 * screen at y 190, colours it from three hex components, and attaches it to the activity's
 * loadingHud rather than to the scene itself.
 */
package com.privanex.flyingpenguin;

import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.Font;

import scene.BaseScene;

public class LoadingScene extends BaseScene {
    FittedText loadingText;

    public LoadingScene(MainActivity activity) {
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        float camWidth = 800;
        Font impactFont = activity.impactFont;
        this.loadingText = new FittedText(activity, camWidth / 2.0f, 190.0f, impactFont, "LOADING...");
        FittedText loadingText = this.loadingText;
        loadingText.setText("LOADING...");
        // x is centerX minus half the text width, 400 - width/2, which centres the text
        // horizontally.
        loadingText.setPosition(loadingText.centerX - loadingText.getWidth() / 2.0f, loadingText.centerY);
        this.loadingText.setColor(MainActivity.hexToFloat("1E"), MainActivity.hexToFloat("90"), MainActivity.hexToFloat("FF"));
        // The text lives on loadingHud, so it shows only while that HUD is set on the camera.
        activity.loadingHud.attachChild(this.loadingText);
        this.loadingText.setZIndex(10);
        sortChildren();
    }
}
