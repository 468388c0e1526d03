package q7;

import java.util.HashMap;
import java.util.Map;

// The serialization registry: a key serializers, b key parsers, c and d their legacy kinds.
public final class x_2 {
   public final Map a = new HashMap();
   public final Map b = new HashMap();
   public final Map c = new HashMap();
   public final Map d = new HashMap();
}
