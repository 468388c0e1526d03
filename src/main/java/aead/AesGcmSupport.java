/*
 * Maps a key's output prefix info to an AES-GCM parameters variant by giving pick the TINK,
 * CRUNCHY and NO_PREFIX choices, in that order.
 */
package aead;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;

public final class AesGcmSupport {
   public static AesGcmParameters.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(AesGcmParameters.Variant.TINK, AesGcmParameters.Variant.CRUNCHY, AesGcmParameters.Variant.NO_PREFIX);
   }
}
