/*
 * Tests key parsing, parameter building, CMAC tags, serializer registration and keyset management
 * by building protobuf wire bytes by hand with msg and passing them to ServiceDispatcher,
 * TaggedHolder and ObjectAdapter. A single kind number does two jobs: it builds the dispatcher,
 * and kind / 4 picks the type URL from TYPES. Kinds 0 through 28, in steps of 4, therefore cover
 * the eight key types. The helpers parse, error and mac all follow that same path, so each parsing
 * test differs only in the wire bytes, prefix and ID it supplies.
 */
package app;

import static org.junit.Assert.*;

import aead.AesCtrHmacAeadKey;
import aead.AesGcmParameters;
import aead.CtrHmacParameters;
import aead.EaxParameters;
import app.crypto.EngineSource;
import app.dispatch.ServiceDispatcher;
import app.keys.KeyHandle;
import app.keyset.*;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import crypto.Key;
import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.util.HexFormat;
import java.util.List;
import javax.crypto.Cipher;
import mac.HmacParameters;
import org.junit.Test;
import params.Variant;
import primitives.CmacPrimitive;
import proto.TaggedKeyInfo;
import secret.SecretBytes;
import serialization.KeyTypeInfo;
import serialization.RegisteredKeyParser;
import serialization.RegisteredKeySerializer;
import serialization.RegisteredLegacyParser;
import serialization.RegisteredLegacySerializer;
import serialization.SerializationRegistry;
import serialization.SerializerIndex;

public class KeysTest {
   /**
    * The index is kind / 4, so the order must line up with the dispatcher kinds, for example kind
    * 8 with AesGcm. The test that builds dispatcher 8 with an EAX URL shows that a mismatch
    * throws.
    */
   static final String[] TYPES = {"AesCtrHmacAead", "AesEax", "AesGcm", "AesGcmSiv", "ChaCha20Poly1305", "XChaCha20Poly1305", "AesSiv", "AesCmac"};
   static final TaggedKeyInfo TINK = TaggedKeyInfo.TINK, RAW = TaggedKeyInfo.RAW;

   // Wire bytes of a message from (field, value) pairs; a value is an int or a byte[].
   static byte[] msg(Object... fields) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int i = 0; i < fields.length; i += 2) {
         int field = (Integer) fields[i];
         if (fields[i + 1] instanceof byte[] b) {
            // The tag byte is the field number shifted left by 3 with wire type 2 for
            // length-delimited bytes, so field 3 gives 26. The length is written as a single byte,
            // so only arrays of up to 127 bytes encode correctly.
            out.write(field << 3 | 2);
            out.write(b.length);
            out.writeBytes(b);
         } else {
            // Wire type 0 (varint) holds the value in one byte, so values must stay within 0 to
            // 127.
            out.write(field << 3);
            out.write((Integer) fields[i + 1]);
         }
      }
      return out.toByteArray();
   }

   /**
    * Returns a zero-filled array whose first byte is its own size. key(16) and key(32) then differ
    * in content as well as length, so assertArrayEquals can tell which buffer ended up in which
    * field.
    */
   static byte[] key(int size) {
      byte[] key = new byte[size];
      key[0] = (byte) size;
      return key;
   }

   static Key parse(int kind, byte[] value, TaggedKeyInfo prefix, Integer id) throws GeneralSecurityException {
      // For example, kind 28 gives 28 / 4 = 7, which is AesCmac. The dispatcher is built from the
      // same kind, so the URL always matches it.
      String url = "type.googleapis.com/google.crypto.tink." + TYPES[kind / 4] + "Key";
      return new ServiceDispatcher(kind).parseKey(new KeyTypeInfo(url, value, prefix, id));
   }

   // The message of the GeneralSecurityException that parsing throws.
   static String error(int kind, byte[] value, TaggedKeyInfo prefix) {
      try {
         // Prefixed keys get ID 5 and RAW keys get no ID.
         parse(kind, value, prefix, prefix == RAW ? null : 5);
      } catch (GeneralSecurityException e) {
         return e.getMessage();
      }
      // Reached only when parsing succeeded, which fails the calling test.
      throw new AssertionError("no error");
   }

   static byte[] bytes(Key key) {
      // Unwraps the secret into its raw array so it can be compared with key(n).
      return ((SecretBytes) key.keyBytes).bytes;
   }

   static String mac(byte[] value, TaggedKeyInfo prefix, Integer id, String data) throws Exception {
      // Parses a CMAC key (kind 28), builds its primitive through a dispatcher of the same kind
      // and returns the tag over the hex-decoded data as hex. Prefixed and RAW results can then be
      // compared as strings.
      return HexFormat.of().formatHex(((CmacPrimitive) new ServiceDispatcher(28).construct(parse(28, value, prefix, id))).computeMac(HexFormat.of().parseHex(data)));
   }

   static byte[] ctrHmac(int aes, int hmac, int tag) {
      // Builds the nested wire form. Field 2 holds the AES part: parameters with IV size 16 in
      // field 1, then the key in field 3. Field 3 holds the HMAC part: parameters with hash value
      // 3 and the tag size, then the key in field 3. The first test shows that hash value 3 parses
      // as SHA256.
      return msg(2, msg(2, msg(1, 16), 3, key(aes)), 3, msg(2, msg(1, 3, 2, tag), 3, key(hmac)));
   }

   @Test
   public void parseKeyReadsEveryKeyType() throws Exception {
      AesCtrHmacAeadKey ctr = (AesCtrHmacAeadKey) parse(0, ctrHmac(32, 16, 16), TINK, 42);
      CtrHmacParameters p = (CtrHmacParameters) ctr.parameters;
      assertEquals(List.of(32, 16, 16, HmacParameters.HashType.SHA256, CtrHmacParameters.Variant.TINK, 16), List.of(p.aesKeySize, p.hmacKeySize, p.tagSize, p.hashType, p.variant, p.ivSize));
      assertArrayEquals(key(32), bytes(ctr));
      assertArrayEquals(key(16), ctr.hmacKeyBytes.bytes);
      // TINK with ID 42 gives an output prefix of 01 followed by 42 as four big-endian bytes.
      assertArrayEquals(new byte[] {1, 0, 0, 0, 42}, ctr.outputPrefix.toByteArray());
      assertEquals(42, (int) ctr.idRequirement);

      // Only the IV size (12) is given, and the tag size 16 is filled in by the parser. RAW maps
      // to NO_PREFIX with no ID requirement.
      Key eax = parse(4, msg(2, msg(1, 12), 3, key(16)), RAW, null);
      assertEquals(new EaxParameters(16, 12, 16, EaxParameters.Variant.NO_PREFIX), eax.parameters);
      assertArrayEquals(key(16), bytes(eax));
      assertNull(eax.idRequirement);
      // The parameters field is absent here, yet the result still has IV 12 and tag 16.
      Key gcm = parse(8, msg(3, key(24)), TaggedKeyInfo.CRUNCHY, 7);
      assertEquals(new AesGcmParameters(24, 12, 16, AesGcmParameters.Variant.CRUNCHY), gcm.parameters);
      assertEquals(7, (int) gcm.idRequirement);
      // A LEGACY prefix parses to the CRUNCHY variant.
      assertEquals(new aead.GcmSivParameters(32, Variant.CRUNCHY), parse(12, msg(3, key(32)), TaggedKeyInfo.LEGACY, 7).parameters);
      // ChaCha20Poly1305 carries its key in field 2, not field 3, and its parameters are just a
      // Variant.
      assertEquals(Variant.TINK, parse(16, msg(2, key(32)), TINK, 1).parameters);
      Key xchacha = parse(20, msg(3, key(32)), RAW, null);
      assertEquals(Variant.NO_PREFIX, xchacha.parameters);
      assertArrayEquals(key(32), bytes(xchacha));
      assertEquals(new daead.SivParameters(48, daead.SivVariant.TINK), parse(24, msg(2, key(48)), TINK, 1).parameters);
      // For AesCmac the key is in field 2 and the parameters, with tag size 10, are in field 3.
      assertEquals(new mac.CmacParameters(32, 10, Variant.NO_PREFIX), parse(28, msg(2, key(32), 3, msg(1, 10)), RAW, null).parameters);
   }

   @Test
   public void parseKeyRejectsBadInput() {
      // Dispatcher 8 expects the AesGcm URL. An EAX URL fails with IllegalArgumentException
      // instead of the GeneralSecurityException that bad bytes produce.
      assertThrows(IllegalArgumentException.class, () -> new ServiceDispatcher(8).parseKey(
            new KeyTypeInfo("type.googleapis.com/google.crypto.tink.AesEaxKey", msg(3, key(16)), RAW, null)));
      // Byte 26 is field 3, length-delimited, and declares 5 bytes while only 1 follows, so
      // decoding runs out of input.
      assertEquals("Parsing AesGcmKey failed", error(8, new byte[] {26, 5, 1}, RAW));
      assertEquals("Parsing AesEaxKey failed", error(4, new byte[] {26, 5, 1}, RAW));
      // The inner 18 is field 2 with a declared length of 9 and nothing after it.
      assertEquals("Parsing AesCtrHmacAeadKey failed", error(0, msg(2, new byte[] {18, 9}), RAW));
      // Field 1 sets version 1, which XChaCha20Poly1305 rejects.
      assertEquals("Only version 0 keys are accepted", error(20, msg(1, 1, 3, key(32)), RAW));
      // UNKNOWN_PREFIX is reported as OutputPrefixType 0.
      assertEquals("Unable to parse OutputPrefixType: 0", error(24, msg(2, key(64)), TaggedKeyInfo.UNKNOWN_PREFIX));
      // Each branch's size rule.
      String[] expected = {
         "Invalid key size 20; only 16-byte, 24-byte and 32-byte AES keys are supported",
         "Invalid key size in bytes 15; HMAC key must be at least 16 bytes",
         "Invalid tag size in bytes 9; must be at least 10 bytes",
         "Invalid key size 20; only 16-byte, 24-byte and 32-byte AES keys are supported",
         "Invalid IV size in bytes 8; acceptable values have 12 or 16 bytes",
         "Invalid key size 15; only 16-byte, 24-byte and 32-byte AES keys are supported",
         "Invalid key size 24; only 16-byte and 32-byte AES keys are supported",
         "ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not 16",
         "XChaCha20Poly1305 key must be constructed with key of length 32 bytes, not 31",
         "Invalid key size 16; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
         "Parsing AesCmacKey failed",
         "Parsing AesCmacKey failed"};
      // The order matches expected: three AES-CTR-HMAC limits (AES size, HMAC size, tag), two EAX
      // limits, then GCM, GCM-SIV, the two ChaCha types and SIV. The last two are CMAC with a
      // 24-byte key and with a 17-byte tag, and CMAC reports only its generic parsing failure.
      String[] actual = {
         error(0, ctrHmac(20, 16, 16), RAW), error(0, ctrHmac(16, 15, 16), RAW), error(0, ctrHmac(16, 16, 9), RAW),
         error(4, msg(2, msg(1, 12), 3, key(20)), RAW), error(4, msg(2, msg(1, 8), 3, key(16)), RAW),
         error(8, msg(3, key(15)), RAW), error(12, msg(3, key(24)), RAW), error(16, msg(2, key(16)), RAW),
         error(20, msg(3, key(31)), RAW), error(24, msg(2, key(16)), RAW),
         error(28, msg(2, key(24), 3, msg(1, 16)), RAW), error(28, msg(2, key(16), 3, msg(1, 17)), RAW)};
      assertArrayEquals(expected, actual);
   }

   @Test
   public void holderBuildsParametersAndCtrHmacKey() throws Exception {
      // Holder 12 reads first, second and third as key size, IV size and tag size, and builds
      // parameters with NO_PREFIX.
      TaggedHolder gcm = new TaggedHolder(12);
      gcm.first = 16;
      gcm.second = 12;
      gcm.third = 16;
      assertEquals(new AesGcmParameters(16, 12, 16, AesGcmParameters.Variant.NO_PREFIX), gcm.buildAesGcmParameters());
      // Holder 13 takes the same field order for EAX.
      TaggedHolder eax = new TaggedHolder(13);
      eax.first = 32;
      eax.second = 16;
      eax.third = 16;
      assertEquals(new EaxParameters(32, 16, 16, EaxParameters.Variant.NO_PREFIX), eax.buildAesEaxParameters());
      // Holder 15 reads the key size, tag size and hash type.
      TaggedHolder hmac = new TaggedHolder(15);
      hmac.first = 16;
      hmac.second = 20;
      hmac.third = HmacParameters.HashType.SHA1;
      assertEquals(new HmacParameters(16, 20, HmacParameters.Variant.NO_PREFIX, HmacParameters.HashType.SHA1), hmac.buildHmacParameters());
      // HMAC tag bounds: at least 10 bytes, at most the hash output.
      hmac.second = 21;
      // SHA1 outputs 20 bytes, so a 21-byte tag is too long.
      assertThrows(GeneralSecurityException.class, hmac::buildHmacParameters);
      // A 9-byte tag is below the 10-byte floor, even with SHA512's larger output.
      hmac.second = 9;
      hmac.third = HmacParameters.HashType.SHA512;
      assertThrows(GeneralSecurityException.class, hmac::buildHmacParameters);

      // For the CTR-HMAC key, first through fourth hold the parameters, the AES key bytes, the
      // HMAC key bytes and the ID.
      TaggedHolder ctr = new TaggedHolder((Object) null);
      ctr.first = new CtrHmacParameters(16, 32, 10, HmacParameters.HashType.SHA256, CtrHmacParameters.Variant.CRUNCHY, 16);
      ctr.second = new SecretBytes(key(16));
      ctr.third = new SecretBytes(key(32));
      ctr.fourth = 42;
      AesCtrHmacAeadKey key = ctr.buildAesCtrHmacKey();
      // The key keeps the very objects it was given, as the assertSame checks show.
      assertSame(ctr.first, key.parameters);
      assertSame(ctr.second, key.keyBytes);
      assertSame(ctr.third, key.hmacKeyBytes);
      // CRUNCHY gives prefix 00 followed by the big-endian ID, where TINK would lead with 01.
      assertArrayEquals(new byte[] {0, 0, 0, 0, 42}, key.outputPrefix.toByteArray());
      assertEquals(42, (int) key.idRequirement);
      // The ID must be present exactly when the variant has a prefix.
      ctr.fourth = null;
      assertThrows(GeneralSecurityException.class, ctr::buildAesCtrHmacKey);
      ctr.first = new CtrHmacParameters(16, 32, 10, HmacParameters.HashType.SHA256, CtrHmacParameters.Variant.NO_PREFIX, 16);
      // NO_PREFIX without an ID builds a key with an empty output prefix.
      assertEquals(0, ctr.buildAesCtrHmacKey().outputPrefix.size());
      ctr.fourth = 42;
      assertThrows(GeneralSecurityException.class, ctr::buildAesCtrHmacKey);
   }

   @Test
   public void constructComputesCmac() throws Exception {
      // RFC 4493, example 2.
      HexFormat hex = HexFormat.of();
      Key key = parse(28, msg(2, hex.parseHex("2b7e151628aed2a6abf7158809cf4f3c"), 3, msg(1, 16)), RAW, null);
      CmacPrimitive cmac = (CmacPrimitive) new ServiceDispatcher(28).construct(key);
      assertEquals("070a16b46b4d4144f79bdd9dd04a287c", hex.formatHex(cmac.computeMac(hex.parseHex("6bc1bee22e409f96e93d7e117393172a"))));
      // Prefixed keys lead with 01 (TINK) or 00 and the ID; a LEGACY tag covers the data and a 0 byte.
      byte[] value = msg(2, key(16), 3, msg(1, 10));
      assertEquals("0100000007" + mac(value, RAW, null, "09"), mac(value, TINK, 7, "09"));
      assertEquals("0000000007" + mac(value, RAW, null, "0900"), mac(value, TaggedKeyInfo.LEGACY, 7, "09"));
   }

   @Test
   public void registrationsAddOnceAndRejectNonEqualRepeats() throws Exception {
      SerializationRegistry registry = new SerializationRegistry();
      TaggedHolder holder = new TaggedHolder(registry);
      RegisteredKeySerializer serializer = new RegisteredKeySerializer(String.class, byte[].class);
      RegisteredKeyParser parser = new RegisteredKeyParser("url", byte[].class);
      RegisteredLegacySerializer legacySerializer = new RegisteredLegacySerializer(String.class, byte[].class);
      RegisteredLegacyParser legacyParser = new RegisteredLegacyParser("url", byte[].class);
      // Registering the same four objects twice must not throw.
      for (int i = 0; i < 2; i++) {
         holder.registerKeySerializer(serializer);
         holder.registerKeyParser(parser);
         holder.registerLegacySerializer(legacySerializer);
         holder.registerLegacyParser(legacyParser);
      }
      // holder.first maps a SerializerIndex of the two classes to the registered serializer.
      assertEquals(serializer, ((java.util.Map) holder.first).get(new SerializerIndex(String.class, byte[].class)));
      // The holder keeps its own maps, so the registry passed to it stays empty.
      assertTrue(registry.keySerializers.isEmpty());
      // A new object under an index that is already taken throws, even though it was built with
      // the same arguments.
      assertThrows(GeneralSecurityException.class, () -> holder.registerKeySerializer(new RegisteredKeySerializer(String.class, byte[].class)));
      assertThrows(GeneralSecurityException.class, () -> holder.registerKeyParser(new RegisteredKeyParser("url", byte[].class)));
      assertThrows(GeneralSecurityException.class, () -> holder.registerLegacySerializer(new RegisteredLegacySerializer(String.class, byte[].class)));
      assertThrows(GeneralSecurityException.class, () -> holder.registerLegacyParser(new RegisteredLegacyParser("url", byte[].class)));
      // A separate holder has separate state, so the same parser index registers there without
      // error.
      new TaggedHolder(14).registerKeyParser(new RegisteredKeyParser("url", byte[].class));
   }

   @Test
   public void keysetManagerAddsReadableKeys() throws Exception {
      KeysetBuilder builder = new KeysetBuilder();
      ObjectAdapter manager = new ObjectAdapter(builder);
      String url = "type.googleapis.com/google.crypto.tink.AesGcmKey";
      // Field 2 of the template value sets key size 32, and the entry gets the TINK prefix.
      manager.addKey(new KeyTemplateProto(url, msg(2, 32), PrefixType.TINK));
      KeyEntry entry = builder.instance.getKey(0);
      assertTrue(manager.hasKeyId(entry.getKeyId()));
      assertEquals(KeyState.ENABLED, entry.getStatus());
      // The stored key data parses back, under the entry's own ID, as a 32-byte GCM key with the
      // TINK variant.
      Key key = parse(8, entry.keyData.value(), TINK, entry.getKeyId());
      assertEquals(new AesGcmParameters(32, 12, 16, AesGcmParameters.Variant.TINK), key.parameters);
      manager.setPrimaryKey(entry.getKeyId());
      // The handle does not follow later additions: the next key shows up in the builder but not
      // in the handle.
      KeyHandle handle = manager.getKeysetInfo();
      assertEquals(entry.getKeyId(), handle.keyset().primaryKeyId);
      manager.addKey(new KeyTemplateProto(url, msg(2, 16), PrefixType.RAW));
      assertEquals(1, handle.keyset().getKeyCount());
      assertEquals(2, builder.instance.getKeyCount());

      // A template with an EAX URL fails on this manager.
      assertThrows(GeneralSecurityException.class, () -> manager.addKey(new KeyTemplateProto(url.replace("Gcm", "Eax"), msg(2, 16), PrefixType.TINK)));
      assertThrows(GeneralSecurityException.class, () -> manager.createKey(entry.keyData, PrefixType.UNKNOWN_PREFIX));
      // createKey returns an entry without adding it. The test marks it DISABLED and adds it by
      // hand, which brings the count to 3.
      KeyEntry disabled = manager.createKey(entry.keyData, PrefixType.RAW);
      KeyEntry.setStatus(disabled, KeyState.DISABLED);
      builder.copyOnWrite();
      KeysetProto.addKey(builder.instance, disabled);
      // Neither a disabled key nor an ID absent from the keyset can become primary, and the failed
      // calls add no keys.
      assertThrows(GeneralSecurityException.class, () -> manager.setPrimaryKey(disabled.getKeyId()));
      assertThrows(GeneralSecurityException.class, () -> manager.setPrimaryKey(manager.generateKeyId()));
      assertEquals(3, builder.instance.getKeyCount());
   }

   @Test
   public void getCipherReturnsThePlatformCipher() throws Exception {
      // getCipher on an EngineSource returns a javax.crypto.Cipher for the requested
      // transformation.
      Cipher cipher = (Cipher) new ObjectAdapter(new EngineSource()).getCipher("AES/GCM/NoPadding");
      assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
   }
}
