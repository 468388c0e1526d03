/*
 * Parallel arrays in which entry i has id ids[i] and code points codePoints[i]. The length is the
 * number of ids.
 */
package app.emoji;

public class MetadataList {
    public final int[] ids;
    public final int[][] codePoints;

    public MetadataList(int[] ids, int[][] codePoints) {
        this.ids = ids;
        this.codePoints = codePoints;
    }

    public int listLength() {
        return ids.length;
    }
}
