package serialization;

// A legacy key parser of a serialization class for an object identifier.
public final class RegisteredLegacyParser {
   public final Object objectIdentifier;
   public final Object serializationClass;

   public RegisteredLegacyParser(Object objectIdentifier, Object serializationClass) {
      this.objectIdentifier = objectIdentifier;
      this.serializationClass = serializationClass;
   }
}
