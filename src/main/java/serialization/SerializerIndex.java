/*
 * Record key pairing a key class with a serialization class; records compare by component, so
 * equal pairs match as map keys.
 */
package serialization;

public record SerializerIndex(Object keyClass, Object serializationClass) {
}
