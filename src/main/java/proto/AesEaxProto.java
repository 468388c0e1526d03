/*
 * Parses a key message with key_value in field 3, so getParams reads the params from field 2, with
 * tag_size in field 2. parseFrom ignores the registry.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesEaxProto extends Message {
   AesEaxProto(byte[] bytes) throws InvalidProtocolBufferException {
      super(bytes, 3);
   }

   public static AesEaxProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return new AesEaxProto(bytes);
   }
}
