package u3;

import java.util.List;

public final class d_2 {
   public final List a;

   public d_2(List cues) {
      a = cues;
   }
}
