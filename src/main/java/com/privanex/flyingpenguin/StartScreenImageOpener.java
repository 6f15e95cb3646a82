/*
 * Supplies the start screen texture by opening gfx/startscreen.png from the activity's assets on
 * each call. A missing asset surfaces as the IOException from open.
 */
package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class StartScreenImageOpener implements IInputStreamOpener {

   final MainActivity activity;

   StartScreenImageOpener(final MainActivity activity) {
      this.activity = activity;
   }

   public final InputStream open() throws IOException {

      return this.activity.getAssets().open("gfx/startscreen.png");
   }
}
