/*
 * An empty final class that declares no fields or methods.
 */
package app.common;

public final class TrackGroup {
}
