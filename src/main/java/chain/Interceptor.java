/*
 * Builds an object from a Key, and may fail with GeneralSecurityException.
 */
package chain;

public interface Interceptor {
   Object construct(crypto.Key key) throws java.security.GeneralSecurityException;
}
