/*
 * Supplies the Facebook logo texture by opening gfx/fblogo.png from the activity's assets on each
 * call. A missing asset surfaces as an IOException.
 */
package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class FacebookLogoImageOpener implements IInputStreamOpener {

   final MainActivity activity;

   FacebookLogoImageOpener(final MainActivity activity) {
      this.activity = activity;
   }

   public final InputStream open() throws IOException {
      return this.activity.getAssets().open("gfx/fblogo.png");
   }
}
