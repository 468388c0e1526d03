package app.keys;

import app.keyset.KeyMaterial;
import app.keyset.KeyTemplateProto;
import app.random.RandomIds;
import java.io.IOException;
import java.security.GeneralSecurityException;
import proto.Message;

public final class KeyFactories {
   static final String AES_GCM = "type.googleapis.com/google.crypto.tink.AesGcmKey";

   // An AES-GCM template's value is its key format (2 key_size); the new key proto holds the
   // random key bytes in field 3 (key_value) and version 0.
   public static KeyMaterial newKeyData(KeyTemplateProto template) throws GeneralSecurityException {
      if (!template.typeUrl().equals(AES_GCM)) {
         throw new GeneralSecurityException("No key manager for type URL " + template.typeUrl());
      }
      int size;
      try {
         size = new Message(template.value(), 0).intField(2);
      } catch (IOException e) {
         throw new GeneralSecurityException("Parsing AesGcmKeyFormat failed", e);
      }
      if (size != 16 && size != 32) {
         throw new GeneralSecurityException("Invalid AES key size " + size);
      }
      byte[] key = new byte[size + 2];
      RandomIds.RANDOM.nextBytes(key);
      key[0] = 26;
      key[1] = (byte) size;
      return new KeyMaterial(AES_GCM, key);
   }
}
