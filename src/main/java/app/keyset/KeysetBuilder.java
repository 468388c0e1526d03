package app.keyset;

import com.google.crypto.tink.shaded.protobuf.z_2;

public final class KeysetBuilder extends z_2<KeysetProto> {
   public KeysetBuilder() {
      super(new KeysetProto(), KeysetProto::copy);
   }
}
