/*
 * Wraps a clone of the given bytes in SecretBytes, so later writes to the caller's array don't
 * reach the key.
 */
package secret;

import access.SecretAccess;

public final class KeyMaterial {
   public static SecretBytes copyFrom(byte[] bytes, SecretAccess access) {
      return new SecretBytes(bytes.clone());
   }
}
