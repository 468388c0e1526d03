/*
 * Holds one cue's bitmap with its line, position, size and bitmap height, all final and set once
 * by the long constructor.
 */
package app.text;

import android.graphics.Bitmap;

public final class Cue {
   public final Bitmap bitmap;
   public final float line;
   public final float position;
   public final float size;
   public final float bitmapHeight;

   public Cue(CharSequence text, Object textAlignment, Object multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
      this.bitmap = bitmap;
      this.line = line;
      this.position = position;
      this.size = size;
      this.bitmapHeight = bitmapHeight;
   }
}
