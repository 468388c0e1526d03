/*
 * Record pairing a SIV key size with its output-prefix variant.
 */
package daead;

public record SivParameters(int keySize, SivVariant variant) {
}
