package app.keyset;

// A key template: the type URL of the key to make, its key format proto (value) and output prefix.
public record KeyTemplateProto(String typeUrl, byte[] value, PrefixType prefixType) {
   public PrefixType getPrefixType() {
      return prefixType;
   }
}
