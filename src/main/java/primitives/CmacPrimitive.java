package primitives;

import crypto.Key;
import java.util.function.Supplier;
import mac.CmacParameters;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

// AES-CMAC of an AES-CMAC key, cut to the key's tag size.
public final class CmacPrimitive {
   public static final Supplier<BlockCipher> DEFAULT = AESEngine::newInstance;
   private final Key key;

   public CmacPrimitive(Key key) {
      this.key = key;
   }

   public byte[] computeMac(byte[] data) {
      CMac mac = new CMac(DEFAULT.get(), ((CmacParameters) key.parameters).tagSize() * 8);
      mac.init(new KeyParameter(((l9.b_2) key.keyBytes).bytes));
      mac.update(data, 0, data.length);
      byte[] tag = new byte[mac.getMacSize()];
      mac.doFinal(tag, 0);
      return tag;
   }
}
