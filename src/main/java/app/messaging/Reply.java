/*
 * Callback that takes a decoded reply object.
 */
package app.messaging;

public interface Reply {
   void reply(Object reply);
}
