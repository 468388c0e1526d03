/*
 * Turns proto-level values for AES-CTR-HMAC keys into parameter enums: a hash number becomes an
 * HMAC hash type, and an output prefix becomes a CtrHmacParameters variant.
 */
package aead;

import java.security.GeneralSecurityException;
import mac.HmacParameters;
import proto.TaggedKeyInfo;

public final class AesCtrSupport {
   // Proto hash numbers 1 to 5 are SHA1, SHA384, SHA256, SHA512 and SHA224.
   public static HmacParameters.HashType toHashType(int hash) throws GeneralSecurityException {
      // Checking the range first keeps the array index below between 0 and 4.
      if (hash < 1 || hash > 5) {
         throw new GeneralSecurityException("Unable to parse HashType: " + hash);
      }
      // The index is hash - 1, so hash 3 selects SHA256.
      return new HmacParameters.HashType[] {HmacParameters.HashType.SHA1, HmacParameters.HashType.SHA384, HmacParameters.HashType.SHA256, HmacParameters.HashType.SHA512, HmacParameters.HashType.SHA224}[hash - 1];
   }

   public static CtrHmacParameters.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(CtrHmacParameters.Variant.TINK, CtrHmacParameters.Variant.CRUNCHY, CtrHmacParameters.Variant.NO_PREFIX);
   }
}
