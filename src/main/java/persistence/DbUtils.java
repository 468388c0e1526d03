/*
 * Runs a function on a cursor and returns its result, closing the cursor afterwards even when the
 * function throws.
 */
package persistence;

import android.database.Cursor;

public final class DbUtils {
   public static Object withCursor(Cursor cursor, DbLogger function) {
      try {
         return function.apply(cursor);
      } finally {
         cursor.close();
      }
   }
}
