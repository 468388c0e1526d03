package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class AesGcmSivSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(12);

   public static params.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return params.Variant.of(prefix);
   }
}
