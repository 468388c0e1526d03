package e7;

import java.util.AbstractList;

public final class m0_2 extends AbstractList {
   private final Object[] a;

   public m0_2(Object... items) {
      a = items;
   }

   @Override
   public Object get(int index) {
      return a[index];
   }

   @Override
   public int size() {
      return a.length;
   }
}
