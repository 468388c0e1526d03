/*
 * AES-GCM-SIV parameters: a key size and the shared params.Variant.
 */
package aead;

public record GcmSivParameters(int keySize, params.Variant variant) {
}
