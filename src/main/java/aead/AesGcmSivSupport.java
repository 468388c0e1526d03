package aead;

import java.security.GeneralSecurityException;
import proto.OutputPrefixType;

public final class AesGcmSivSupport {
   public static params.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return params.Variant.of(prefix);
   }
}
