/*
 * Immutable KeyFormat that carries a type URL, the serialized key bytes, an output prefix and an
 * ID requirement. The ID requirement is a boxed Integer, so it can hold null. The byte array is
 * stored by reference.
 */
package serialization;

import proto.TaggedKeyInfo;

public final class KeyTypeInfo implements KeyFormat {
   public final String typeUrl;
   public final byte[] value;
   public final TaggedKeyInfo outputPrefix;
   public final Integer idRequirement;

   public KeyTypeInfo(String typeUrl, byte[] value, TaggedKeyInfo outputPrefix, Integer idRequirement) {
      this.typeUrl = typeUrl;
      this.value = value;
      this.outputPrefix = outputPrefix;
      this.idRequirement = idRequirement;
   }
}
