/*
 * Reads big-endian unsigned integers and byte runs from an array, moving position past each read.
 * reset installs or reuses a buffer and rewinds to 0, and ensureCapacity grows it while keeping
 * its contents. No read checks limit; only the array bounds stop a read.
 */
package media;

import java.util.Arrays;

public final class ParsableByteArray {
   public byte[] data = new byte[0];
   public int position;
   public int limit;

   public void ensureCapacity(int capacity) {
      if (capacity > data.length) {
         data = Arrays.copyOf(data, capacity);
      }
   }

   public void reset(int limit) {
      // Reuses the current array when it is at least limit long, so bytes from earlier data remain
      // past the new content.
      reset(data.length < limit ? new byte[limit] : data, limit);
   }

   public void reset(byte[] data, int limit) {
      this.data = data;
      this.limit = limit;
      position = 0;
   }

   public void setLimit(int limit) {
      this.limit = limit;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void skipBytes(int count) {
      position += count;
   }

   public int readUnsignedByte() {
      return data[position++] & 0xff;
   }

   public int readUnsignedShort() {
      // Java evaluates the left read first, so bytes 0x12 then 0x34 give 0x1234.
      return readUnsignedByte() << 8 | readUnsignedByte();
   }

   public int readUnsignedInt24() {
      // Bytes 0x01, 0x02, 0x03 give 0x010203, which is 66051.
      return readUnsignedShort() << 8 | readUnsignedByte();
   }

   public void readBytes(byte[] target, int offset, int length) {
      System.arraycopy(data, position, target, offset, length);
      position += length;
   }
}
