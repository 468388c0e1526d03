/*
 * Record pairing a library name with its version string.
 */
package platform;

public record VersionEntry(String library, String version) {
}
