package serialization;

// A key parser of a serialization class for an object identifier.
public final class RegisteredKeyParser {
   public final Object objectIdentifier;
   public final Object serializationClass;

   public RegisteredKeyParser(Object objectIdentifier, Object serializationClass) {
      this.objectIdentifier = objectIdentifier;
      this.serializationClass = serializationClass;
   }
}
