package daead;

import app.dispatch.ServiceDispatcher;
import java.util.Map;
import proto.TaggedKeyInfo;
import serialization.KeyParser;

public final class AesSivSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(24);
   public static final Map<TaggedKeyInfo, SivVariant> VARIANTS = Map.of(
         TaggedKeyInfo.TINK, SivVariant.TINK,
         TaggedKeyInfo.CRUNCHY, SivVariant.CRUNCHY,
         TaggedKeyInfo.LEGACY, SivVariant.CRUNCHY,
         TaggedKeyInfo.RAW, SivVariant.NO_PREFIX);
}
