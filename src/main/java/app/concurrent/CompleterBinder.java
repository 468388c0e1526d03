/*
 * A single-method interface that takes a ResultCompleter and returns a String.
 */
package app.concurrent;

public interface CompleterBinder {
    String setResult2(ResultCompleter completer);
}
