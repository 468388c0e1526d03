package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;
import serialization.KeyParser;

public final class AesEaxSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(4);

   public static k7.w_2 toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(k7.w_2.b, k7.w_2.c, k7.w_2.d);
   }
}
