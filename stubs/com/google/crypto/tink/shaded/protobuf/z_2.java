// Stand-in for the shaded protobuf runtime's message builder: b is the message, copied on write once built.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class z_2<T> {
   public T b;
   private final UnaryOperator<T> copy;
   private boolean built;

   public z_2(T message, UnaryOperator<T> copy) {
      this.b = message;
      this.copy = copy;
   }

   public final void f() {
      if (built) {
         b = copy.apply(b);
         built = false;
      }
   }

   public final T b() {
      built = true;
      return b;
   }
}
