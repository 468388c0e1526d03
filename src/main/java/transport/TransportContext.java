/*
 * Record of a backend name, a priority and extra bytes, which may be null.
 */
package transport;

public record TransportContext(String backendName, priority.Priorities priority, byte[] extras) {
}
