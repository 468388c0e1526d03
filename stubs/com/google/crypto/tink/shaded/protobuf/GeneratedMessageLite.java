// Stand-in for the shaded protobuf runtime's GeneratedMessageLite: only its Builder, whose instance
// is the message, copied on write once built.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public final class GeneratedMessageLite {
   public static class Builder<T> {
      public T instance;
      private final UnaryOperator<T> copy;
      private boolean built;

      public Builder(T message, UnaryOperator<T> copy) {
         this.instance = message;
         this.copy = copy;
      }

      public final void copyOnWrite() {
         if (built) {
            instance = copy.apply(instance);
            built = false;
         }
      }

      public final T build() {
         built = true;
         return instance;
      }
   }
}
