/*
 * An empty final class that declares no fields or methods.
 */
package allocation;

public final class BufferAllocator {
}
