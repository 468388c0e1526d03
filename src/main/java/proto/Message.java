package proto;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.HashMap;

// A protobuf message read from wire bytes: each field number maps to its last varint (Long) or
// length-delimited (byte[]) value. n is the number of the key_value field, or in a params message
// the number of tag_size.
public class Message {
   final HashMap<Integer, Object> fields = new HashMap<>();
   final int n;

   public Message(byte[] bytes, int n) throws InvalidProtocolBufferException {
      this.n = n;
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

   public int i(int field) {
      return fields.get(field) instanceof Long v ? v.intValue() : 0;
   }

   byte[] b(int field) {
      return fields.get(field) instanceof byte[] v ? v : new byte[0];
   }

   public int getVersion() {
      return i(1);
   }

   public ByteString getKeyValue() {
      return ByteString.copyFrom(b(n));
   }

   // Keys with key_value in 3 keep params in 2 (tag_size 2); the CMAC key has them in 3 (tag_size 1).
   public Message getParams() throws InvalidProtocolBufferException {
      return n == 3 ? new Message(b(2), 2) : new Message(b(3), 1);
   }

   public int getIvSize() {
      return i(1);
   }

   public int getHash() {
      return i(1);
   }

   public int getTagSize() {
      return i(n);
   }
}
