package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class AesGcmSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(8);

   public static AesGcmParameters.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return prefix.pick(AesGcmParameters.Variant.TINK, AesGcmParameters.Variant.CRUNCHY, AesGcmParameters.Variant.NO_PREFIX);
   }
}
