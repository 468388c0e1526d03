/*
 * EAX parameters: key, IV and tag sizes plus a TINK, CRUNCHY or NO_PREFIX variant.
 */
package aead;

public record EaxParameters(int keySize, int ivSize, int tagSize, Variant variant) {
   public enum Variant {
      TINK, CRUNCHY, NO_PREFIX
   }
}
