/*
 * Keeps one shared instance in a volatile static field, so a write to it is seen by other threads.
 */
package platform;

public final class VersionRegistry {
   public static volatile VersionRegistry instance;
}
