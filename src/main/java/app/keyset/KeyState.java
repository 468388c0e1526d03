/*
 * Enum of key states; UNKNOWN_STATUS is the value a new KeyEntry starts with.
 */
package app.keyset;

public enum KeyState {
   UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED
}
