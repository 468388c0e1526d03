/*
 * Three priorities looked up by ordinal: 0 is DEFAULT, 1 is VERY_LOW and 2 is HIGHEST; any other
 * value throws ArrayIndexOutOfBoundsException.
 */
package priority;

public enum Priorities {
   DEFAULT, VERY_LOW, HIGHEST;

   public static Priorities fromValue(int value) {
      return values()[value];
   }
}
