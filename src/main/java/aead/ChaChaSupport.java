/*
 * Maps a key's output prefix info to the shared params.Variant through Variant.of.
 */
package aead;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;

public final class ChaChaSupport {
   public static params.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return params.Variant.of(prefix);
   }
}
