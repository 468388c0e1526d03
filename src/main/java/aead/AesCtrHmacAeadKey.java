package aead;

import crypto.Bytes;
import secret.SecretBytes;

// An AES-CTR-HMAC-AEAD key: keyBytes is the AES key; the HMAC key and output prefix sit beside it.
public final class AesCtrHmacAeadKey extends crypto.Key {
   public final SecretBytes hmacKeyBytes;
   public final Bytes outputPrefix;

   public AesCtrHmacAeadKey(CtrHmacParameters parameters, SecretBytes aesKeyBytes, SecretBytes hmacKeyBytes, Bytes outputPrefix, Integer idRequirement) {
      super(parameters, aesKeyBytes, idRequirement);
      this.hmacKeyBytes = hmacKeyBytes;
      this.outputPrefix = outputPrefix;
   }
}
