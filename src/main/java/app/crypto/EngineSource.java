package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

// The cipher engine source: javax.crypto Ciphers from the platform providers.
public class EngineSource {
   public Cipher getInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
   }
}
