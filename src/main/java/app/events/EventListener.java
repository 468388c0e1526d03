/*
 * A marker interface that declares no methods; ListenerEntry uses it as its listener type.
 */
package app.events;

public interface EventListener {
}
