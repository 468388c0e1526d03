/*
 * Reads entry index of the MetadataList held in holder.first, keeping its id and code point array.
 * Fetching the count later then needs no list lookup.
 */
package app.emoji;

import app.state.TaggedHolder;

public class EmojiMetadata {
    final int id;
    final int[] codePoints;

    public EmojiMetadata(TaggedHolder holder, int index) {
        MetadataList list = (MetadataList) holder.first;
        id = list.ids[index];
        codePoints = list.codePoints[index];
    }

    public int getId() {
        return id;
    }

    public int getCodepointsLength() {
        return codePoints.length;
    }
}
