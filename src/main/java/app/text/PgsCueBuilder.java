/*
 * Mutable working state for building a bitmap cue: a pixel data buffer, a 256-entry color table
 * with a flag for whether it is set, the plane size, and the bitmap's position and size.
 */
package app.text;

import media.ParsableByteArray;

public final class PgsCueBuilder {
   public final ParsableByteArray bitmapData = new ParsableByteArray();
   public final int[] colors = new int[256];
   public boolean colorsSet;
   public int planeWidth;
   public int planeHeight;
   public int bitmapX;
   public int bitmapY;
   public int bitmapWidth;
   public int bitmapHeight;
}
