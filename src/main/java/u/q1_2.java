package u;

import java.util.Comparator;

public final class q1_2 implements Comparator {
   public q1_2(int kind) {
   }

   @Override
   public int compare(Object first, Object second) {
      return Integer.compare(((j2.b_2) first).c, ((j2.b_2) second).c);
   }
}
