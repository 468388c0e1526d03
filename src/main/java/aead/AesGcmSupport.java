package aead;

import app.dispatch.ServiceDispatcher;
import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;
import serialization.KeyParser;

public final class AesGcmSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(8);

   public static k7.q_2 toVariant(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(k7.q_2.b, k7.q_2.c, k7.q_2.d);
   }
}
