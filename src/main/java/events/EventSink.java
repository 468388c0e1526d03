/*
 * Callback that receives one integer event kind on each call.
 */
package events;

public interface EventSink {
   void onEvent(int kind);
}
