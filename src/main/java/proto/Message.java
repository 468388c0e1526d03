package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.HashMap;

// A protobuf message read from wire bytes: each field number maps to its last varint (Long) or
// length-delimited (byte[]) value. valueField is the number of the key_value field, or in a params
// message the number of tag_size.
public class Message {
   final HashMap<Integer, Object> fields = new HashMap<>();
   final int valueField;

   public Message(byte[] bytes, int valueField) throws InvalidProtocolBufferException {
      this.valueField = valueField;
      try {
         CodedInputStream in = CodedInputStream.newInstance(bytes);
         for (int tag; (tag = in.readTag()) != 0; ) {
            if ((tag & 7) == 0) {
               fields.put(tag >>> 3, in.readInt64());
            } else if ((tag & 7) == 2) {
               fields.put(tag >>> 3, in.readByteArray());
            } else {
               in.skipField(tag);
            }
         }
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage());
      }
   }

   public int intField(int field) {
      return fields.get(field) instanceof Long v ? v.intValue() : 0;
   }

   byte[] bytesField(int field) {
      return fields.get(field) instanceof byte[] v ? v : new byte[0];
   }

   public int getVersion() {
      return intField(1);
   }

   public ByteString getKeyValue() {
      return ByteString.copyFrom(bytesField(valueField));
   }

   // Keys with key_value in 3 keep params in 2 (tag_size 2); the CMAC key has them in 3 (tag_size 1).
   public Message getParams() throws InvalidProtocolBufferException {
      return valueField == 3 ? new Message(bytesField(2), 2) : new Message(bytesField(3), 1);
   }

   public int getIvSize() {
      return intField(1);
   }

   public int getHash() {
      return intField(1);
   }

   public int getTagSize() {
      return intField(valueField);
   }
}
