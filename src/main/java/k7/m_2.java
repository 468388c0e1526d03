package k7;

// AES-CTR-HMAC-AEAD parameters: t AES key size, u HMAC key size, v tag size, x hash, w variant, y IV size.
public final class m_2 implements aead.CtrHmacParameters {
   public final int t;
   public final int u;
   public final int v;
   public final r7.n_2 x;
   public final l_2 w;
   public final int y;

   public m_2(int t, int u, int v, r7.n_2 x, l_2 w, int y) {
      this.t = t;
      this.u = u;
      this.v = v;
      this.x = x;
      this.w = w;
      this.y = y;
   }
}
