/*
 * Enum of output prefix types; UNKNOWN_PREFIX is the default for a new KeyEntry.
 */
package app.keyset;

public enum PrefixType {
   UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
