/*
 * Function from one object to another; DbUtils.withCursor passes it the cursor.
 */
package persistence;

public interface DbLogger {
   Object apply(Object input);
}
