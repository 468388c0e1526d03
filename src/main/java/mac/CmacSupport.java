package mac;

import java.security.GeneralSecurityException;
import proto.OutputPrefixType;

public final class CmacSupport {
   public static params.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return prefix == OutputPrefixType.LEGACY ? params.Variant.LEGACY : params.Variant.of(prefix);
   }
}
