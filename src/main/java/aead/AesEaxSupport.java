package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class AesEaxSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(4);

   public static EaxParameters.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return prefix.pick(EaxParameters.Variant.TINK, EaxParameters.Variant.CRUNCHY, EaxParameters.Variant.NO_PREFIX);
   }
}
