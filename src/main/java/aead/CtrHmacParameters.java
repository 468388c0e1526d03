/*
 * Holds AES-CTR-HMAC-AEAD settings in final fields that the constructor sets once: the AES and
 * HMAC key sizes, the tag size, the hash type, a TINK, CRUNCHY or NO_PREFIX variant, and the IV
 * size.
 */
package aead;

import mac.HmacParameters;

// AES-CTR-HMAC-AEAD parameters.
public final class CtrHmacParameters {
   public final int aesKeySize;
   public final int hmacKeySize;
   public final int tagSize;
   public final HmacParameters.HashType hashType;
   public final Variant variant;
   public final int ivSize;

   /**
    * The arguments follow the field order, so ivSize comes last, after variant.
    */
   public CtrHmacParameters(int aesKeySize, int hmacKeySize, int tagSize, HmacParameters.HashType hashType, Variant variant, int ivSize) {
      this.aesKeySize = aesKeySize;
      this.hmacKeySize = hmacKeySize;
      this.tagSize = tagSize;
      this.hashType = hashType;
      this.variant = variant;
      this.ivSize = ivSize;
   }

   public enum Variant {
      TINK, CRUNCHY, NO_PREFIX
   }
}
