/*
 * Collects CTR-HMAC settings in public fields, and build passes them to CtrHmacParameters. The
 * kind argument is ignored. ivSize goes last, after variant, which differs from the field order.
 */
package support;

import aead.CtrHmacParameters;
import mac.HmacParameters;

public final class ParametersBuilder {
   public int aesKeySize;
   public int ivSize;
   public int hmacKeySize;
   public int tagSize;
   public HmacParameters.HashType hashType;
   public CtrHmacParameters.Variant variant;

   public ParametersBuilder(int kind) {
   }

   public CtrHmacParameters build() {
      return new CtrHmacParameters(aesKeySize, hmacKeySize, tagSize, hashType, variant, ivSize);
   }
}
