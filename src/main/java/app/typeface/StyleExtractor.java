/*
 * Reads an index and a flag from an untyped item.
 */
package app.typeface;

public interface StyleExtractor {
    int getIndex(Object item);

    boolean isFlagSet(Object item);
}
