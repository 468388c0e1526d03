package k7;

import java.util.Objects;

public final class d_2 {
   public static void q(Object value) {
      Objects.requireNonNull(value);
   }
}
