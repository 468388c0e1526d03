/*
 * Pairs an event listener with a mutable released flag, which starts out false.
 */
package app.dispatch;

import app.events.EventListener;

public final class ListenerEntry {
   public final EventListener listener;
   public boolean released;

   public ListenerEntry(EventListener listener) {
      this.listener = listener;
   }
}
