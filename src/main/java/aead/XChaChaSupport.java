package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class XChaChaSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(20);

   public static params.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return params.Variant.of(prefix);
   }
}
