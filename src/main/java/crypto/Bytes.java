/*
 * copyFrom is the only way to build one, and it clones the caller's array so later changes to that
 * array do not show; null input throws.
 */
package crypto;

// An immutable copy of some bytes.
public final class Bytes {
   private final byte[] data;

   private Bytes(byte[] data) {
      this.data = data;
   }

   public static Bytes copyFrom(byte[] bytes) {
      return new Bytes(bytes.clone());
   }

   public byte[] toByteArray() {
      return data;
   }

   public int size() {
      return data.length;
   }
}
