/*
 * A String-keyed map of arbitrary values that keeps insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public final class DataNode extends LinkedHashMap<String, Object> {
}
