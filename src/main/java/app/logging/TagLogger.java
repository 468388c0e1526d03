/*
 * Writes messages to the Android log at verbose level, under one tag fixed at construction.
 */
package app.logging;

import android.util.Log;

public final class TagLogger {
   final String tag;

   public TagLogger(String tag) {
      this.tag = tag;
   }

   public void log(String message) {
      Log.v(tag, message);
   }
}
