/*
 * Turns a key format into a key, throwing GeneralSecurityException when it cannot.
 */
package serialization;

public interface KeyParser {
   crypto.Key parseKey(KeyFormat keyFormat) throws java.security.GeneralSecurityException;
}
