/*
 * Empty class whose instances carry no state.
 */
package app.source;

public class ChildSourceId {
}
