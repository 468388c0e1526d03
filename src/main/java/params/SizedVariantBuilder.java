/*
 * Holds a key size and an untyped variant and turns them into GCM-SIV or SIV parameters. Each
 * converter casts variant to its own enum, so a variant of the other type throws
 * ClassCastException.
 */
package params;

import aead.GcmSivParameters;
import daead.SivParameters;
import daead.SivVariant;

public final class SizedVariantBuilder {
   public int keySize;
   public Object variant;

   public SizedVariantBuilder(Object marker) {
   }

   public GcmSivParameters toGcmSivParameters() {
      return new GcmSivParameters(keySize, (Variant) variant);
   }

   public SivParameters toSivParameters() {
      return new SivParameters(keySize, (SivVariant) variant);
   }
}
