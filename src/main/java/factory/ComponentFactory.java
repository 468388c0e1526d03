/*
 * Builds one object from a component container given by the caller.
 */
package factory;

public interface ComponentFactory {
   Object create(common.ComponentContainer container);
}
