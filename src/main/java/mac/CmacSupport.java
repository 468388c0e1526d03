package mac;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class CmacSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(28);

   public static params.Variant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
      return prefix == OutputPrefixType.LEGACY ? params.Variant.LEGACY : params.Variant.of(prefix);
   }
}
