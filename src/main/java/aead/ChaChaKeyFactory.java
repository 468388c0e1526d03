package aead;

import crypto.Key;
import java.security.GeneralSecurityException;
import params.Variant;

public final class ChaChaKeyFactory {
   public static Key create(Variant variant, l9.b_2 keyBytes, Integer idRequirement) throws GeneralSecurityException {
      if (keyBytes.N() != 32) {
         throw new GeneralSecurityException("ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + keyBytes.N());
      }
      return new Key(variant, keyBytes, idRequirement);
   }
}
