package mac;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;
import serialization.KeyParser;

public final class CmacSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(28);

   public static params.Variant toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix == TaggedKeyInfo.LEGACY ? params.Variant.LEGACY : params.Variant.of(prefix);
   }
}
