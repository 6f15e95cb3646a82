package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of two PNG assets for a texture loader, chosen by the variant fixed at construction.
 */
final class InfoOrShadowOpener implements IInputStreamOpener {
    
    final MainActivity activity;
    public final int variant;
    
    public InfoOrShadowOpener(final MainActivity activity, final int variant) {
        
        this.variant = variant;
        this.activity = activity;
    }
    
    @Override
    public final InputStream open() throws IOException {
        
        // Variant 0 gives the info image; any other value, negative included, gives the shadow
        // image. A missing asset surfaces as the IOException from open.
        switch (variant) {
            case 0: {
                return activity.getAssets().open("gfx/info.png");
            }
            default: {
                return activity.getAssets().open("gfx/shadow.png");
            }
        }
    }
}
