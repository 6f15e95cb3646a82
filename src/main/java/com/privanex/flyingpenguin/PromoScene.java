/*
 * Loading scene that also carries an i0.v_2 panel, attached above the loading text at z-index 20,
 * with an AdListener bound to this scene. closePromo and returnToPromo both detach the camera from
 * any chase target and HUD, centre it on the 800 by 480 screen, and make the activity's
 * homeAdsScene current as promoScene. closePromo calls panel.u() before these steps, and
 * returnToPromo calls panel.v() after recentring.
 */
package com.privanex.flyingpenguin;

public final class PromoScene extends LoadingScene {
    i0.v_2 panel;
    final MainActivity activity;

    public PromoScene(MainActivity activity) {
        super(activity);
        this.activity = activity;
        panel = new i0.v_2(
            activity,
            activity.promoFont,
            activity.panelRegion,
            this,
            new AdListener(this)
        );
        attachChild(panel);
        panel.setZIndex(20);
        sortChildren();
    }

    public final boolean isPanelReady() {
        return panel.l();
    }

    public final void closePromo() {
        panel.u();
        MainActivity activity = this.activity;
        activity.camera.setChaseEntity(null);
        activity.camera.setHUD(null);
        // 400, 240 is the centre of the 800 by 480 screen, so the camera returns to its home view.
        activity.camera.setCenterDirect(800 / 2.0f, 480 / 2.0f);
        activity.mEngine.setScene(activity.homeAdsScene);
        activity.currentScene = "promoScene";
    }

    public final void returnToPromo() {
        MainActivity activity = this.activity;
        activity.camera.setChaseEntity(null);
        activity.camera.setHUD(null);
        activity.camera.setCenterDirect(800 / 2.0f, 480 / 2.0f);
        panel.v();
        activity.mEngine.setScene(activity.homeAdsScene);
        activity.currentScene = "promoScene";
    }
}
