package params;

import java.security.GeneralSecurityException;
import proto.TaggedKeyInfo;

// The output-prefix variant of AES-GCM-SIV, ChaCha20-Poly1305, XChaCha20-Poly1305 and AES-CMAC keys;
// only AES-CMAC keys take LEGACY.
public enum Variant {
   TINK, CRUNCHY, NO_PREFIX, LEGACY;

   public static Variant of(TaggedKeyInfo prefix) throws GeneralSecurityException {
      return prefix.pick(TINK, CRUNCHY, NO_PREFIX);
   }
}
