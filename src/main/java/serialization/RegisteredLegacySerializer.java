package serialization;

// A legacy key serializer from a key class to a serialization class.
public final class RegisteredLegacySerializer {
   public final Object keyClass;
   public final Object serializationClass;

   public RegisteredLegacySerializer(Object keyClass, Object serializationClass) {
      this.keyClass = keyClass;
      this.serializationClass = serializationClass;
   }
}
