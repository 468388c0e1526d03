package k7;

// An AES-CTR-HMAC-AEAD key: keyBytes is the AES key; the HMAC key and output prefix sit beside it.
public final class g_2 extends crypto.Key {
   public final l9.b_2 hmacKeyBytes;
   public final x7.a_2 outputPrefix;

   public g_2(m_2 parameters, l9.b_2 aesKeyBytes, l9.b_2 hmacKeyBytes, x7.a_2 outputPrefix, Integer idRequirement) {
      super(parameters, aesKeyBytes, idRequirement);
      this.hmacKeyBytes = hmacKeyBytes;
      this.outputPrefix = outputPrefix;
   }
}
