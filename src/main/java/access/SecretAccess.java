/*
 * Holds one shared instance, DEFAULT, and no state of its own.
 */
package access;

public final class SecretAccess {
   public static final SecretAccess DEFAULT = new SecretAccess();
}
