package serialization;

import proto.OutputPrefixType;

public final class KeyTypeInfo implements KeyFormat {
   public final String typeUrl;
   public final byte[] value;
   public final OutputPrefixType outputPrefix;
   public final Integer idRequirement;

   public KeyTypeInfo(String typeUrl, byte[] value, OutputPrefixType outputPrefix, Integer idRequirement) {
      this.typeUrl = typeUrl;
      this.value = value;
      this.outputPrefix = outputPrefix;
      this.idRequirement = idRequirement;
   }
}
