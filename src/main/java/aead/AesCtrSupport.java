package aead;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;
import r7.n_2;

public final class AesCtrSupport {
   // Proto hash numbers 1 to 5 are SHA1, SHA384, SHA256, SHA512 and SHA224.
   public static n_2 toHashType(int hash) throws GeneralSecurityException {
      if (hash < 1 || hash > 5) {
         throw new GeneralSecurityException("Unable to parse HashType: " + hash);
      }
      return new n_2[] {n_2.b, n_2.e, n_2.d, n_2.f, n_2.c}[hash - 1];
   }

   public static k7.l_2 toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(k7.l_2.b, k7.l_2.c, k7.l_2.d);
   }
}
