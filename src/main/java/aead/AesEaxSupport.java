/*
 * Maps a key's output prefix info to an EAX variant by giving pick the TINK, CRUNCHY and NO_PREFIX
 * choices, in that order.
 */
package aead;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;

public final class AesEaxSupport {
   public static EaxParameters.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(EaxParameters.Variant.TINK, EaxParameters.Variant.CRUNCHY, EaxParameters.Variant.NO_PREFIX);
   }
}
