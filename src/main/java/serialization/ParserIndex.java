/*
 * Record key pairing a serialization class with an object identifier; records compare by
 * component, so equal pairs match as map keys.
 */
package serialization;

public record ParserIndex(Object serializationClass, Object objectIdentifier) {
}
