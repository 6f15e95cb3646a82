/*
 * Supplies the catapult texture by opening gfx/catapult.png from the activity's assets on each
 * call. A missing asset comes back as the IOException from open.
 */
package com.privanex.flyingpenguin;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class CatapultImageOpener implements IInputStreamOpener {

   final MainActivity activity;

   CatapultImageOpener(final MainActivity activity) {
      this.activity = activity;
   }

   public final InputStream open() throws IOException {

      return this.activity.getAssets().open("gfx/catapult.png");
   }
}
