/*
 * Empty marker interface for the components a registrar returns.
 */
package registry;

public interface RegisteredComponent {
}
