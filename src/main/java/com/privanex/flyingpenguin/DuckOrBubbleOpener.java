/*
 * Opens one of two PNG assets for a texture loader, chosen by the variant fixed at construction.
 */
package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class DuckOrBubbleOpener implements IInputStreamOpener {
    
    final MainActivity activity;
    public final int variant;
    
    public DuckOrBubbleOpener(final MainActivity activity, final int variant) {
        
        this.variant = variant;
        this.activity = activity;
    }
    
    @Override
    public final InputStream open() throws IOException {
        
        // Variant 0 gives the duck image; any other value, negative included, gives the bubble
        // image. A missing asset surfaces as the IOException from open.
        switch (variant) {
            case 0: {
                return activity.getAssets().open("gfx/yellowduck.png");
            }
            default: {
                return activity.getAssets().open("gfx/bubble.png");
            }
        }
    }
}
