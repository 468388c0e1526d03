package l1;

import app.state.TaggedHolder;

public class q_2 {
    final int id;
    final int[] codePoints;

    public q_2(TaggedHolder holder, int index) {
        m1.b_2 list = (m1.b_2) holder.first;
        id = list.ids[index];
        codePoints = list.codePoints[index];
    }

    public int c() {
        return id;
    }

    public int b() {
        return codePoints.length;
    }
}
