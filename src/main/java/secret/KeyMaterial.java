package secret;

import access.SecretAccess;

public final class KeyMaterial {
   public static l9.b_2 copyFrom(byte[] bytes, SecretAccess access) {
      return new l9.b_2(bytes.clone());
   }
}
