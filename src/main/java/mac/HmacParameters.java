/*
 * Immutable HMAC settings record: key size, tag size, output-prefix variant and hash function.
 */
package mac;

public record HmacParameters(int keySize, int tagSize, Variant variant, HashType hash) {
   public enum HashType {
      SHA1, SHA224, SHA256, SHA384, SHA512
   }

   public enum Variant {
      TINK, CRUNCHY, LEGACY, NO_PREFIX
   }
}
