package serialization;

// A key serializer from a key class to a serialization class.
public final class RegisteredKeySerializer {
   public final Object keyClass;
   public final Object serializationClass;

   public RegisteredKeySerializer(Object keyClass, Object serializationClass) {
      this.keyClass = keyClass;
      this.serializationClass = serializationClass;
   }
}
