/*
 * Parses a key message that nests two keys. Fields 2 and 3 are each re-parsed as a Message with
 * key_value in field 3, so each exposes its own version, key bytes and params. A missing field
 * gives empty bytes and so an empty nested message. parseFrom ignores the registry.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class AesCtrProto extends Message {
   AesCtrProto(byte[] bytes) throws InvalidProtocolBufferException {
      super(bytes, 0);
   }

   public static AesCtrProto parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return new AesCtrProto(bytes);
   }

   public Message getAesCtrKey() throws InvalidProtocolBufferException {
      return new Message(bytesField(2), 3);
   }

   public Message getHmacKey() throws InvalidProtocolBufferException {
      return new Message(bytesField(3), 3);
   }
}
