/*
 * Immutable record of an AES-CMAC key size, tag size and prefix variant.
 */
package mac;

public record CmacParameters(int keySize, int tagSize, params.Variant variant) {
}
