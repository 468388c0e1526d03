/*
 * An empty final class whose instances carry no state.
 */
package app.concurrent;

public final class ResultCompleter {
}
