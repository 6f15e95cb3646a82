/*
 * Stream opener that texture loading calls to read the gfx/rectangle.png asset. Each open() call
 * returns a new stream from the asset manager.
 */
package com.privanex.flyingpenguin;

final class RectangleTextureOpener implements org.andengine.util.adt.io.in.IInputStreamOpener
{
    final MainActivity activity;

    RectangleTextureOpener(MainActivity parentActivity) {
        activity = parentActivity;
    }

    @Override
    public final java.io.InputStream open()
            throws
            java.io.IOException
    {
        return activity.getAssets().open("gfx/rectangle.png");
    }
}
