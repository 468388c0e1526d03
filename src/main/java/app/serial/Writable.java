/*
 * Empty marker interface with no methods.
 */
package app.serial;

public interface Writable {
}
