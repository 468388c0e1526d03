package serialization;

import java.util.HashMap;
import java.util.Map;

// The serialization registry: key serializers and parsers, and their legacy kinds.
public final class SerializationRegistry {
   public final Map keySerializers = new HashMap();
   public final Map keyParsers = new HashMap();
   public final Map legacySerializers = new HashMap();
   public final Map legacyParsers = new HashMap();
}
