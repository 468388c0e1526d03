package primitives;

import crypto.Key;
import java.nio.ByteBuffer;
import java.util.function.Supplier;
import mac.CmacParameters;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;
import params.Variant;
import secret.SecretBytes;

// AES-CMAC of an AES-CMAC key, cut to the key's tag size, after the key's output prefix: 01 (TINK) or
// 00 and the ID. A LEGACY key's MAC covers the data and a 0 byte.
public final class CmacPrimitive {
   public static final Supplier<BlockCipher> DEFAULT = AESEngine::newInstance;
   private final Key key;

   public CmacPrimitive(Key key) {
      this.key = key;
   }

   public byte[] computeMac(byte[] data) {
      Variant variant = ((CmacParameters) key.parameters).variant();
      CMac mac = new CMac(DEFAULT.get(), ((CmacParameters) key.parameters).tagSize() * 8);
      mac.init(new KeyParameter(((SecretBytes) key.keyBytes).bytes));
      mac.update(data, 0, data.length);
      if (variant == Variant.LEGACY) {
         mac.update((byte) 0);
      }
      byte[] tag = new byte[mac.getMacSize()];
      mac.doFinal(tag, 0);
      if (variant == Variant.NO_PREFIX) {
         return tag;
      }
      return ByteBuffer.allocate(5 + tag.length).put((byte) (variant == Variant.TINK ? 1 : 0)).putInt(key.idRequirement).put(tag).array();
   }
}
