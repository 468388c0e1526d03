package aead;

import java.security.GeneralSecurityException;
import proto.OutputPrefixType;

public final class AesGcmSupport {
   public static AesGcmParameters.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return prefix.pick(AesGcmParameters.Variant.TINK, AesGcmParameters.Variant.CRUNCHY, AesGcmParameters.Variant.NO_PREFIX);
   }
}
