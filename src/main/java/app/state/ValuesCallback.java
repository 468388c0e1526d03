/*
 * Empty interface with no methods.
 */
package app.state;

public interface ValuesCallback {
}
