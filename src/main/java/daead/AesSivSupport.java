package daead;

import app.dispatch.ServiceDispatcher;
import java.util.Map;
import proto.OutputPrefixType;
import serialization.KeyParser;

public final class AesSivSupport {
   public static final KeyParser PARSER = new ServiceDispatcher(24);
   public static final Map<OutputPrefixType, SivVariant> VARIANTS = Map.of(
         OutputPrefixType.TINK, SivVariant.TINK,
         OutputPrefixType.CRUNCHY, SivVariant.CRUNCHY,
         OutputPrefixType.LEGACY, SivVariant.CRUNCHY,
         OutputPrefixType.RAW, SivVariant.NO_PREFIX);
}
