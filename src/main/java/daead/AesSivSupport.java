/*
 * Fixed map from prefix kind to SIV variant. LEGACY and CRUNCHY both map to CRUNCHY, and looking
 * up any other key returns null.
 */
package daead;

import java.util.Map;
import proto.TaggedKeyInfo;

public final class AesSivSupport {
   public static final Map<TaggedKeyInfo, SivVariant> VARIANTS = Map.of(
         TaggedKeyInfo.TINK, SivVariant.TINK,
         TaggedKeyInfo.CRUNCHY, SivVariant.CRUNCHY,
         TaggedKeyInfo.LEGACY, SivVariant.CRUNCHY,
         TaggedKeyInfo.RAW, SivVariant.NO_PREFIX);
}
