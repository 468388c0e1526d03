/*
 * Returns a new KeyBuilder constructed with a null argument.
 */
package transport;

import common.KeyBuilder;

public final class TransportContexts {
   public static KeyBuilder builder() {
      return new KeyBuilder((Object) null);
   }
}
