/*
 * A trie over code points: put builds the path for glyph.codePoints[start..end] and stores the
 * glyph on its last node. get steps down one level, returning null when there is no child.
 */
package app.emoji;

import java.util.HashMap;

public class MetadataNode {
    final HashMap<Integer, MetadataNode> children;
    public EmojiMetadata glyph;

    public MetadataNode(int capacity) {
        children = new HashMap<>(capacity);
    }

    public void put(EmojiMetadata glyph, int start, int end) {
        MetadataNode node = children.computeIfAbsent(glyph.codePoints[start], k -> new MetadataNode(1));
        // For code points {a, b}, put(g, 0, 1) recurses once and stores g on the b node under a.
        if (start < end) {
            node.put(glyph, start + 1, end);
        } else {
            node.glyph = glyph;
        }
    }

    public MetadataNode get(int codePoint) {
        return children.get(codePoint);
    }
}
