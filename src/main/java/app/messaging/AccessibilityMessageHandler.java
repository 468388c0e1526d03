package app.messaging;

import app.state.TaggedHolder;

// Kind 25 acknowledges "flutter/accessibility" messages: the holder keeps no listener to pass them to.
public final class AccessibilityMessageHandler implements MessageHandler {
   public AccessibilityMessageHandler(TaggedHolder holder, int kind) {
   }

   public void onMessage(Object message, Reply reply) {
      reply.reply(null);
   }
}
