/*
 * Maps an output prefix to a CMAC variant; LEGACY is checked first because Variant.of would turn
 * it into CRUNCHY.
 */
package mac;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;

public final class CmacSupport {
   public static params.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix == TaggedKeyInfo.LEGACY ? params.Variant.LEGACY : params.Variant.of(prefix);
   }
}
