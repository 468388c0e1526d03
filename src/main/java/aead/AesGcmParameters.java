/*
 * AES-GCM parameters: key, IV and tag sizes plus a TINK, CRUNCHY or NO_PREFIX variant.
 */
package aead;

public record AesGcmParameters(int keySize, int ivSize, int tagSize, Variant variant) {
   public enum Variant {
      TINK, CRUNCHY, NO_PREFIX
   }
}
