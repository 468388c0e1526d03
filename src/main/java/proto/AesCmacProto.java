/*
 * Parses a key message whose key_value is in field 2. Because that value isn't 3, getParams reads
 * the params from field 3, with tag_size in field 1. parseFrom ignores the registry.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesCmacProto extends Message {
   AesCmacProto(byte[] bytes) throws InvalidProtocolBufferException {
      super(bytes, 2);
   }

   public static AesCmacProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return new AesCmacProto(bytes);
   }
}
