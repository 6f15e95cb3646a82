/*
 * Supplies the Instagram texture by opening gfx/insta.png from the activity's assets on each call.
 * A missing asset surfaces as an IOException.
 */
package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class InstagramImageOpener implements IInputStreamOpener {

   final MainActivity activity;

   InstagramImageOpener(final MainActivity activity) {
      this.activity = activity;
   }

   public final InputStream open() throws IOException {

      return this.activity.getAssets().open("gfx/insta.png");
   }
}
