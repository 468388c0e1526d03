/*
 * A mutable key slot in a keyset, holding key material, a numeric id, a status and an output
 * prefix type. Each field is changed through a static setter that takes the entry as its first
 * argument. A new entry has null keyData, id 0, UNKNOWN_STATUS and UNKNOWN_PREFIX, and newBuilder
 * gives the builder a fresh entry along with copy.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyEntry {
   public KeyMaterial keyData;
   int keyId;
   KeyState status = KeyState.UNKNOWN_STATUS;
   public PrefixType prefixType = PrefixType.UNKNOWN_PREFIX;

   public static GeneratedMessageLite.Builder<KeyEntry> newBuilder() {
      return new GeneratedMessageLite.Builder<>(new KeyEntry(), KeyEntry::copy);
   }

   /**
    * Shallow copy: the new entry points at the same KeyMaterial object, so only the field slots
    * themselves are independent.
    */
   KeyEntry copy() {
      KeyEntry entry = new KeyEntry();
      entry.keyData = keyData;
      entry.keyId = keyId;
      entry.status = status;
      entry.prefixType = prefixType;
      return entry;
   }

   public static void setKeyData(KeyEntry entry, KeyMaterial keyData) {
      entry.keyData = keyData;
   }

   public static void setKeyId(KeyEntry entry, int keyId) {
      entry.keyId = keyId;
   }

   public static void setStatus(KeyEntry entry, KeyState status) {
      entry.status = status;
   }

   public static void setPrefixType(KeyEntry entry, PrefixType prefixType) {
      entry.prefixType = prefixType;
   }

   public int getKeyId() {
      return keyId;
   }

   public KeyState getStatus() {
      return status;
   }
}
