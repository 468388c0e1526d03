package a0;

import java.util.List;

public final class d_2 {
   public static Object m(List list, Object defaultValue) {
      return list.isEmpty() ? defaultValue : list.get(0);
   }

   public static Object n(List list) {
      return list.get(list.size() - 1);
   }
}
