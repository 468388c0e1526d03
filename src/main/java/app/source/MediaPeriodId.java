/*
 * An empty, non-final public class with no fields, constructors or methods of its own.
 */
package app.source;

public class MediaPeriodId {
}
