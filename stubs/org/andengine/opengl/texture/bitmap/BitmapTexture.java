// Stand-in for AndEngine's bitmap texture: load() reads its image's size through the opener; no GL upload.
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture {
    private final IInputStreamOpener opener;
    private int width;
    private int height;

    public BitmapTexture(IInputStreamOpener pInputStreamOpener) {
        opener = pInputStreamOpener;
    }

    /** Reads the image's bounds; a missing or unreadable image throws. */
    public void load() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = opener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image");
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    /**
     * Zero until load() runs, whereas AndEngine's BitmapTexture reads the size in its constructor.
     */
    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
