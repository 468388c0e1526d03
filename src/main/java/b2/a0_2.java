package b2;

public final class a0_2 {
   public static final int a = android.os.Build.VERSION.SDK_INT;

   public static int h(int value, int min, int max) {
      return Math.max(min, Math.min(value, max));
   }

   public static boolean a(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
