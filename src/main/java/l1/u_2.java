package l1;

import java.util.HashMap;

public class u_2 {
    final HashMap<Integer, u_2> children;
    public q_2 glyph;

    public u_2(int capacity) {
        children = new HashMap<>(capacity);
    }

    public void a(q_2 glyph, int start, int end) {
        u_2 node = children.computeIfAbsent(glyph.codePoints[start], k -> new u_2(1));
        if (start < end) {
            node.a(glyph, start + 1, end);
        } else {
            node.glyph = glyph;
        }
    }

    public u_2 get(int codePoint) {
        return children.get(codePoint);
    }
}
