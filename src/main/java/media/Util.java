/*
 * Static helpers that clamp an int into a range and compare two objects that may be null.
 */
package media;

public final class Util {
   /**
    * For example, (15, 0, 10) gives 10 and (-3, 0, 10) gives 0; if min exceeds max, the result is
    * min.
    */
   public static int constrainValue(int value, int min, int max) {
      return Math.max(min, Math.min(value, max));
   }

   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
