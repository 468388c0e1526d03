/*
 * Record wrapping one keyset; fromKeyset only calls the constructor.
 */
package app.keys;

import app.keyset.KeysetProto;

public record KeyHandle(KeysetProto keyset) {
   public static KeyHandle fromKeyset(KeysetProto keyset) {
      return new KeyHandle(keyset);
   }
}
