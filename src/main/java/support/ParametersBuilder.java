package support;

import aead.CtrHmacParameters;

public final class ParametersBuilder {
   public int aesKeySize;
   public int ivSize;
   public int hmacKeySize;
   public int tagSize;
   public r7.n_2 hashType;
   public k7.l_2 variant;

   public ParametersBuilder(int kind) {
   }

   public CtrHmacParameters build() {
      return new k7.m_2(aesKeySize, hmacKeySize, tagSize, hashType, variant, ivSize);
   }
}
