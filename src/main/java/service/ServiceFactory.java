/*
 * Supplies an object on each call to get.
 */
package service;

public interface ServiceFactory {
   Object get();
}
