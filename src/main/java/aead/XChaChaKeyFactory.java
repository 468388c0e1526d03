/*
 * Builds an XChaCha20Poly1305 key from a variant, key bytes and id requirement. Any key that is
 * not exactly 32 bytes throws GeneralSecurityException, and the message gives the actual size.
 */
package aead;

import crypto.Key;
import java.security.GeneralSecurityException;
import params.Variant;
import secret.SecretBytes;

public final class XChaChaKeyFactory {
   public static Key create(Variant variant, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
      if (keyBytes.size() != 32) {
         throw new GeneralSecurityException("XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.size());
      }
      return new Key(variant, keyBytes, idRequirement);
   }
}
