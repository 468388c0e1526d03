/*
 * Interface whose single method, createEnumSet, returns an untyped Object.
 */
package app.reflect;

public interface InstanceFactory {
   Object createEnumSet();
}
