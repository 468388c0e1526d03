/*
 * A keyset holds a primary key id, which is 0 until set, and an ordered list of KeyEntry objects
 * filled by the static addKey. Neither setter checks ids, so a keyset can hold duplicate ids or
 * name a primary that matches no entry.
 */
package app.keyset;

import java.util.ArrayList;
import java.util.List;

public final class KeysetProto {
   public int primaryKeyId;
   final ArrayList<KeyEntry> keys = new ArrayList<>();

   /**
    * The new keyset has its own list, but that list holds the same KeyEntry objects as the
    * original.
    */
   KeysetProto copy() {
      KeysetProto keyset = new KeysetProto();
      keyset.primaryKeyId = primaryKeyId;
      keyset.keys.addAll(keys);
      return keyset;
   }

   public static void addKey(KeysetProto keyset, KeyEntry key) {
      keyset.keys.add(key);
   }

   public static void setPrimaryKeyId(KeysetProto keyset, int keyId) {
      keyset.primaryKeyId = keyId;
   }

   public List<KeyEntry> getKeyList() {
      return keys;
   }

   public int getKeyCount() {
      return keys.size();
   }

   public KeyEntry getKey(int index) {
      return keys.get(index);
   }
}
