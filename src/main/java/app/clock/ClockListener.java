/*
 * A marker interface that declares no methods.
 */
package app.clock;

public interface ClockListener {
}
