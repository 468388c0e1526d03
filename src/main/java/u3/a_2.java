package u3;

import java.util.List;

public final class a_2 {
   public final List a;
   public final long b;
   public final long c;

   public a_2(List cues, long startTimeUs, long durationUs) {
      a = cues;
      b = startTimeUs;
      c = durationUs;
   }
}
