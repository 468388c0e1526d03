/*
 * Static fields shared across the program: a lock object, the hasTime flag and the timeUs value.
 */
package app.clock;

public final class ClockState {
   public static final Object lock = new Object();
   public static boolean hasTime;
   public static long timeUs;
}
