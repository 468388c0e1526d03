/*
 * Supplies a cipher object for a transformation name, or throws the standard javax.crypto lookup
 * exceptions.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface CipherProvider {
   Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
