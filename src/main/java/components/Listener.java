/*
 * Callback that takes one untyped input.
 */
package components;

public interface Listener {
   void invoke(Object input);
}
