package daead;

import java.util.Map;
import proto.OutputPrefixType;

public final class AesSivSupport {
   public static final Map<OutputPrefixType, SivVariant> VARIANTS = Map.of(
         OutputPrefixType.TINK, SivVariant.TINK,
         OutputPrefixType.CRUNCHY, SivVariant.CRUNCHY,
         OutputPrefixType.LEGACY, SivVariant.CRUNCHY,
         OutputPrefixType.RAW, SivVariant.NO_PREFIX);
}
