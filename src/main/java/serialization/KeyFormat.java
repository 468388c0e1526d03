/*
 * Empty marker type for the key formats handed to KeyParser.
 */
package serialization;

public interface KeyFormat {
}
