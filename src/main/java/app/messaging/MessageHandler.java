/*
 * Receives a decoded message and the reply used to answer it.
 */
package app.messaging;

public interface MessageHandler {
   void onMessage(Object message, Reply reply);
}
