/*
 * Immutable bundle of buffering settings and the allocator they go with. The constructor stores
 * all nine arguments unchanged and checks no ranges or ordering between them, so any validation
 * must happen before construction. Because every field is final, a policy cannot change once it is
 * built.
 */
package playback;

import allocation.BufferAllocator;

public final class LoadPolicy {
   /**
    * Stored by reference, so every holder of this policy uses the same allocator.
    */
   public final BufferAllocator allocator;
   public final int minBufferMs;
   public final int maxBufferMs;
   public final int bufferForPlaybackMs;
   public final int bufferForPlaybackAfterRebufferMs;
   public final int targetBufferBytes;
   public final boolean prioritizeTimeOverSize;
   public final int backBufferDurationMs;
   public final boolean retainBackBufferFromKeyframe;

   public LoadPolicy(BufferAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSize, int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
      this.allocator = allocator;
      this.minBufferMs = minBufferMs;
      this.maxBufferMs = maxBufferMs;
      this.bufferForPlaybackMs = bufferForPlaybackMs;
      this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
      this.targetBufferBytes = targetBufferBytes;
      this.prioritizeTimeOverSize = prioritizeTimeOverSize;
      this.backBufferDurationMs = backBufferDurationMs;
      this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
   }
}
