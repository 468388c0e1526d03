/*
 * Callback that takes one object.
 */
package serialization;

public interface Consumer {
   void accept(Object input);
}
