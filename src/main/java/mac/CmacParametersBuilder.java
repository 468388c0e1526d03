/*
 * Collects an AES-CMAC key size, tag size and variant, then build copies the fields into
 * CmacParameters as they stand, with no further checks.
 */
package mac;

import params.Variant;

public final class CmacParametersBuilder {
   int keySize;
   int tagSize;
   public Variant variant;

   public void setKeySize(int size) {
      // Only 16 or 32 pass; a rejected value throws and leaves the field unchanged.
      if (size != 16 && size != 32) {
         throw new IllegalArgumentException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size));
      }
      keySize = size;
   }

   public void setTagSize(int size) {
      // The range is inclusive: 10 and 16 pass, while 9 and 17 throw.
      if (size < 10 || size > 16) {
         throw new IllegalArgumentException(String.format("Invalid tag size %d; must be 10 to 16 bytes", size));
      }
      tagSize = size;
   }

   public CmacParameters build() {
      return new CmacParameters(keySize, tagSize, variant);
   }
}
