/*
 * Returns the components registered for a URI, given a map of options.
 */
package registry;

public interface ComponentRegistrar {
   RegisteredComponent[] getComponents(android.net.Uri uri, java.util.Map options);
}
