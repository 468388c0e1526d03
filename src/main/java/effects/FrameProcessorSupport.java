/*
 * Holds one mutable static int, mode, shared process-wide through the class.
 */
package effects;

public final class FrameProcessorSupport {
   public static int mode;
}
