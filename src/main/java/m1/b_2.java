package m1;

public class b_2 {
    public final int[] ids;
    public final int[][] codePoints;

    public b_2(int[] ids, int[][] codePoints) {
        this.ids = ids;
        this.codePoints = codePoints;
    }

    public int b() {
        return ids.length;
    }
}
