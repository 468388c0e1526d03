/*
 * Empty final class with no state or methods.
 */
package app.state;

public final class GcmParametersTag {
}
