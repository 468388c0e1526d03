/*
 * A mutable pair of public fields: an int index and a boolean flag.
 */
package app.font;

public class StyleInfo {
    public int index;
    public boolean flag;
}
