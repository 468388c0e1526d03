/*
 * Immutable holder of one value of any type.
 */
package app.quirk;

public final class QuirkEntry {
    public final Object value;

    public QuirkEntry(Object value) {
        this.value = value;
    }
}
