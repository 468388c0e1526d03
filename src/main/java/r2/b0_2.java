package r2;

public final class b0_2 {
   public final int a;
   public final int b;
   public final Object c;
   public final int d;
   public final Object e;
   public final long f;
   public final long g;

   public b0_2(int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long startTimeMs, long endTimeMs) {
      a = dataType;
      b = trackType;
      c = trackFormat;
      d = selectionReason;
      e = selectionData;
      f = startTimeMs;
      g = endTimeMs;
   }
}
