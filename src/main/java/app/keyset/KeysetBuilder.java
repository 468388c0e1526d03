/*
 * Builder for KeysetProto, seeded with an empty keyset and KeysetProto's copy method.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeysetBuilder extends GeneratedMessageLite.Builder<KeysetProto> {
   public KeysetBuilder() {
      super(new KeysetProto(), KeysetProto::copy);
   }
}
