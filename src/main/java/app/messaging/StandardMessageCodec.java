/*
 * Serializes null, booleans, ints, longs, doubles, strings, byte arrays, lists and maps into a
 * tagged binary form, and reads that form back. Each value is a one-byte tag followed by its
 * payload. Lists and maps carry a four-byte count and then their items, written recursively.
 * Numbers are written big-endian, as DataOutputStream writes them.
 */
package app.messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandardMessageCodec implements MessageCodec {
   public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

   public ByteBuffer encodeMessage(Object message) {
      // A null top-level message gives a null buffer, while a null nested inside a list or map is
      // written as tag 0.
      if (message == null) {
         return null;
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try {
         write(new DataOutputStream(bytes), message);
      } catch (IOException e) {
         // The stream writes only to memory, and any IOException is rethrown unchecked.
         throw new IllegalStateException(e);
      }
      return ByteBuffer.wrap(bytes.toByteArray());
   }

   public Object decodeMessage(ByteBuffer message) {
      // Reads one value starting at the buffer's position and advances past it; any bytes after
      // that value are ignored.
      return message == null ? null : read(message);
   }

   // Type tags: 0 null, 1 true, 2 false, 3 int, 4 long, 5 double, 6 string, 7 bytes, 8 list, 9 map.
   private void write(DataOutputStream out, Object value) throws IOException {
      if (value == null || value instanceof Boolean) {
         out.write(value == null ? 0 : (Boolean) value ? 1 : 2);
      } else if (value instanceof Integer) {
         out.write(3);
         out.writeInt((Integer) value);
      } else if (value instanceof Long) {
         out.write(4);
         out.writeLong((Long) value);
      } else if (value instanceof Double) {
         out.write(5);
         out.writeDouble((Double) value);
      } else if (value instanceof String || value instanceof byte[]) {
         // Example: the string hi writes 06, then the length 00 00 00 02, then 68 69.
         byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
         out.write(value instanceof String ? 6 : 7);
         out.writeInt(bytes.length);
         out.write(bytes);
      } else if (value instanceof List) {
         out.write(8);
         out.writeInt(((List<?>) value).size());
         for (Object item : (List<?>) value) {
            write(out, item);
         }
      } else if (value instanceof Map) {
         out.write(9);
         out.writeInt(((Map<?, ?>) value).size());
         for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            write(out, entry.getKey());
            write(out, entry.getValue());
         }
      } else {
         // Any other type, such as Float, Short or a Set, is rejected here.
         throw new IllegalArgumentException("Unsupported value: " + value);
      }
   }

   private Object read(ByteBuffer in) {
      // get returns a signed byte, so a tag above 127 arrives negative and falls to the default
      // case.
      int type = in.get();
      switch (type) {
         case 0:
            return null;
         case 1:
         case 2:
            return type == 1;
         case 3:
            return in.getInt();
         case 4:
            return in.getLong();
         case 5:
            return in.getDouble();
         case 6:
         case 7:
            // If the buffer holds fewer bytes than the stated length, get throws
            // BufferUnderflowException.
            byte[] bytes = new byte[in.getInt()];
            in.get(bytes);
            return type == 6 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
         case 8:
            List<Object> list = new ArrayList<>();
            for (int n = in.getInt(); n > 0; n--) {
               list.add(read(in));
            }
            return list;
         case 9:
            Map<Object, Object> map = new HashMap<>();
            for (int n = in.getInt(); n > 0; n--) {
               // Arguments are evaluated left to right, so each key is read before its value. The
               // entries land in a HashMap, so the written order is not kept.
               map.put(read(in), read(in));
            }
            return map;
         default:
            throw new IllegalArgumentException("Message corrupted: type " + type);
      }
   }
}
