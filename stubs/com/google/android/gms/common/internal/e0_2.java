// Stand-in for Play services' cipher engine source e0_2: javax.crypto Ciphers from the platform providers.
package com.google.android.gms.common.internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class e0_2 {
   public Cipher e(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
   }
}
