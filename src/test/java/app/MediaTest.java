/*
 * Tests several media components through ServiceDispatcher, TaggedHolder and ObjectAdapter. They
 * cover load policy defaults, a bitmap subtitle decoder, weighted base URL selection with timed
 * exclusions, event forwarding from a child source to its composite, track group merging,
 * timestamp refresh, listener removal and big-endian reads. Robolectric supplies Android classes
 * such as Uri, SystemClock and bitmaps, and its shadow clock lets the URL test move time forward.
 * ClockState is static, so updatesTimestamp sets both of its fields before each call.
 */
package app;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.SystemClock;
import app.clock.ClockState;
import app.common.TrackGroup;
import app.dispatch.ListenerEntry;
import app.dispatch.ServiceDispatcher;
import app.events.EventListener;
import app.playback.MergingPeriod;
import app.playback.SampleWrapper;
import app.player.PlaybackController;
import app.source.LoadableSource;
import app.source.TrackGroupSet;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.*;
import app.dash.BaseUrl;
import app.drm.DrmSessionEventListener;
import app.source.ChildSourceId;
import app.source.CompositeMediaSource;
import app.source.MediaLoadData;
import app.source.MediaPeriodId;
import app.source.MediaSourceEventListener;
import app.text.Cue;
import app.text.CuesWithTiming;
import app.text.SubtitleParser;
import com.google.common.collect.ImmutableList;
import java.util.zip.Deflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
   /**
    * Each int becomes one byte from its low 8 bits, so 0xFF and 255 both write FF.
    */
   static byte[] b(int... v) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int x : v) out.write(x);
      return out.toByteArray();
   }

   static final int[] PAL = {0x14, 0, 7, 0, 0, 1, 200, 255, 128, 255};
   static final int[] OBJ = {0x15, 0, 14, 0, 0, 0, 0x80, 0, 0, 7, 0, 3, 0, 1, 0, 2, 1};
   static final int[] PCS = {0x16, 0, 19, 0, 6, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 1};

   /**
    * Concatenates the parts in the order given and always appends the end array last.
    */
   static byte[] section(int[] end, int[]... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int[] p : parts) out.writeBytes(b(p));
      out.writeBytes(b(end));
      return out.toByteArray();
   }

   @Test
   public void getsLoadPolicyFrameProcessorAndComponents() {
      // Dispatcher 0's get() returns a LoadPolicy, and the test checks its default values.
      playback.LoadPolicy policy = (playback.LoadPolicy) new ServiceDispatcher(0).get();
      assertNotNull(policy.allocator);
      assertEquals(50000, policy.maxBufferMs);
      assertEquals(5000, policy.bufferForPlaybackAfterRebufferMs);
      assertEquals(-1, policy.targetBufferBytes);
      // Dispatcher 2 returns the media3 default video frame processor factory.
      assertTrue(new ServiceDispatcher(2).get() instanceof androidx.media3.effect.DefaultVideoFrameProcessor.Factory);
      // An empty Uri and an empty map still give exactly one component.
      registry.RegisteredComponent[] c = new ServiceDispatcher(0).getComponents(Uri.EMPTY, Map.of());
      assertTrue(c.length == 1 && c[0] instanceof extract.BasicComponent);
   }

   @Test
   public void parsesPgsCues() {
      // Holder 9 is used as the subtitle parser.
      TaggedHolder parser = new TaggedHolder(9);
      byte[] s = section(new int[] {0x80, 0, 0}, PAL, OBJ, PCS);
      // Copies the stream to offset 2, so decodeBytes has to honour the offset and length rather
      // than read from index 0.
      byte[] shifted = new byte[s.length + 2];
      System.arraycopy(s, 0, shifted, 2, s.length);
      List cues = parser.decodeBytes(shifted, 2, s.length).cues;
      assertEquals(1, cues.size());
      Cue cue = (Cue) cues.get(0);
      // Y 200, Cr 255, Cb 128: red clamps to 255.
      assertEquals(0xFFFF6DC8, cue.bitmap.getPixel(2, 0));
      // Pixel (1,0) is 0, which is fully transparent.
      assertEquals(0, cue.bitmap.getPixel(1, 0));
      assertEquals(0.5f, cue.position, 0);
      assertEquals(0.25f, cue.line, 0);
      assertEquals(0.5f, cue.size, 0);
      assertEquals(0.25f, cue.bitmapHeight, 0);

      // The same stream, zlib-compressed, still yields one cue through parseSubtitle. The
      // compressed input is therefore inflated before decoding, and n is its compressed length.
      Deflater deflater = new Deflater();
      deflater.setInput(s);
      deflater.finish();
      byte[] z = new byte[200];
      int n = deflater.deflate(z);
      List<Object> got = new ArrayList<>();
      parser.parseSubtitle(z, 0, n, new SubtitleParser.OutputOptions(), got::add);
      assertEquals(1, ((CuesWithTiming) got.get(0)).cues.size());

      // Without the palette section, no cue is produced.
      byte[] noPalette = section(new int[] {0x80, 0, 0}, OBJ, PCS);
      assertTrue(parser.decodeBytes(noPalette, 0, noPalette.length).cues.isEmpty());
      // The end array declares 5 more bytes that never arrive, and decoding returns no cues
      // instead of throwing.
      byte[] cut = section(new int[] {0x80, 0, 5}, PAL, OBJ, PCS);
      assertTrue(parser.decodeBytes(cut, 0, cut.length).cues.isEmpty());
   }

   @Test
   public void picksWeightedBaseUrl() {
      int[] draw = {1};
      // The overridden nextInt returns draw[0] whatever the bound, so every pick is scripted.
      TaggedHolder h = new TaggedHolder(new Random() {
         @Override
         public int nextInt(int bound) {
            return draw[0];
         }
      });
      BaseUrl a = new BaseUrl("a", "la", 1, 1), b = new BaseUrl("b", "lb", 1, 3), c = new BaseUrl("c", "lc", 2, 9);
      ImmutableList all = ImmutableList.of(c, a, b);
      // With draw 1 the pick is b, even though c comes first in the list.
      assertSame(b, h.pickWeightedEntry(all));
      draw[0] = 0;
      // Draw 0 still returns b because the earlier pick is kept until reset(). After the reset,
      // the same draw gives a.
      assertSame(b, h.pickWeightedEntry(all));
      h.reset();
      assertSame(a, h.pickWeightedEntry(all));

      long now = SystemClock.elapsedRealtime();
      // putMaxTime keeps the later time, so la stays excluded until now + 100 after the now + 50
      // call. lb's exclusion ends at now, so b can be picked at once.
      TaggedHolder.putMaxTime("la", now + 100, (Map) h.first);
      TaggedHolder.putMaxTime("la", now + 50, (Map) h.first);
      TaggedHolder.putMaxTime("lb", now, (Map) h.first);
      assertSame(b, h.pickWeightedEntry(all));
      // h.second excludes entries by their integer key (1 for a and b, 2 for c). With 1 excluded,
      // only c is left as a new candidate.
      TaggedHolder.putMaxTime(1, now + 100, (Map) h.second);
      assertEquals(List.of(c), h.filterNewCandidates(all));
      // At 99 ms a and b are still excluded, so c is picked. At 100 ms both exclusions end, and
      // draw 0 gives a.
      ShadowSystemClock.advanceBy(Duration.ofMillis(99));
      assertSame(c, h.pickWeightedEntry(all));
      ShadowSystemClock.advanceBy(Duration.ofMillis(1));
      assertSame(a, h.pickWeightedEntry(all));
      ((Map) h.second).put(2, now + 500);
      // With c's key 2 excluded and no other entries, the pick is null.
      assertNull(h.pickWeightedEntry(ImmutableList.of(c)));
   }

   @Test
   public void childEventsReachComposite() {
      MediaPeriodId mapped = new MediaPeriodId(), lost = new MediaPeriodId(), out = new MediaPeriodId();
      // Maps only `mapped` to `out`, adds 10 to window indexes and adds 1000 to media times.
      CompositeMediaSource source = new CompositeMediaSource() {
         @Override
         public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object childId, MediaPeriodId id) {
            return id == mapped ? out : null;
         }

         @Override
         public int getWindowIndexForChildWindowIndex(int window, Object childId) {
            return window + 10;
         }

         @Override
         public long getMediaTimeForChildMediaTime(Object childId, long time) {
            return time + 1000;
         }
      };
      List<String> names = new ArrayList<>();
      List<Object[]> args = new ArrayList<>();
      // A single proxy implements both listener interfaces and records each call's name and
      // arguments.
      Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MediaSourceEventListener.class, DrmSessionEventListener.class}, (p, m, a) -> {
         names.add(m.getName());
         args.add(a);
         return null;
      });
      source.eventDispatcher.listeners.add(listener);
      source.drmEventDispatcher.listeners.add(listener);
      // The child maps ids, windows and times through source before dispatching to source's
      // listeners.
      TaggedHolder child = new TaggedHolder(source, new ChildSourceId());
      MediaLoadData data = new MediaLoadData(1, 2, null, 0, null, 5, 7);
      child.forwardLoadStarted(3, mapped, data);
      child.onDrmKeysLoaded(4, mapped);
      // `lost` maps to null, so these two calls reach no listener.
      child.forwardLoadCanceled(3, lost, data);
      child.onRetryCountUpdated(3, lost, 2);
      assertEquals(List.of("forwardLoadStarted", "onDrmKeysLoaded"), names);
      // Window 3 becomes 13, and media times 5 and 7 become 1005 and 1007.
      assertEquals(13, args.get(0)[0]);
      assertSame(out, args.get(0)[1]);
      MediaLoadData sent = (MediaLoadData) args.get(0)[2];
      assertEquals(1005, sent.mediaStartTimeMs);
      assertEquals(1007, sent.mediaEndTimeMs);
      assertEquals(14, args.get(1)[0]);
      assertSame(out, args.get(1)[1]);
   }

   @Test
   public void mergesTrackGroups() {
      List<Object> events = new ArrayList<>();
      LoadableSource callback = new LoadableSource() {
         public void requestContinueLoading(MergingPeriod period) {
            events.add("load");
         }

         public void onPrepared(MergingPeriod period) {
            events.add(period.trackGroupSet);
         }
      };
      SampleWrapper first = new SampleWrapper(), second = new SampleWrapper();
      MergingPeriod period = new MergingPeriod(callback, first, second);
      ObjectAdapter adapter = new ObjectAdapter(period);
      adapter.registerCallback(null);
      TrackGroup g1 = new TrackGroup(), g2 = new TrackGroup(), g3 = new TrackGroup();
      first.trackGroups = new TrackGroupSet(g1);
      second.trackGroups = new TrackGroupSet(g2, g3);
      // The first child's preparation only asks to continue loading. The second completes the set,
      // and onPrepared receives the merged result.
      adapter.onPeriodPrepared();
      assertEquals(List.of("load"), events);
      adapter.onPeriodPrepared();
      TrackGroupSet merged = period.trackGroupSet;
      assertSame(merged, events.get(1));
      // The groups are concatenated in child order: g1, then g2 and g3.
      assertEquals(3, merged.length);
      assertSame(g1, merged.get(0));
      assertSame(g3, merged.get(2));
      // A single child whose trackGroups was never set makes preparation throw
      // IllegalStateException.
      ObjectAdapter unprepared = new ObjectAdapter(new MergingPeriod(callback, new SampleWrapper()));
      assertThrows(IllegalStateException.class, unprepared::onPeriodPrepared);
   }

   @Test
   public void updatesTimestamp() {
      long[] seen = new long[1];
      PlaybackController player = new PlaybackController() {
         public void refresh(boolean force) {
            // Records clockTimeUs only when refresh is forced, so seeing 42 also proves that force
            // was true.
            seen[0] = force ? clockTimeUs : 0;
         }
      };
      // ClockState is static and shared, so both fields are set explicitly here.
      ClockState.hasTime = true;
      ClockState.timeUs = 42;
      new ObjectAdapter(player).updateTimestamp();
      assertEquals(42, seen[0]);
      ClockState.hasTime = false;
      new ObjectAdapter(player).updateTimestamp();
      // With no time available, clockTimeUs becomes Long.MIN_VALUE + 1.
      assertEquals(-9223372036854775807L, seen[0]);
   }

   @Test
   public void removesListener() {
      EventListener gone = new EventListener() {}, kept = new EventListener() {};
      // The delegate of adapter 13 is the list of listener entries.
      ObjectAdapter adapter = new ObjectAdapter(13);
      List<ListenerEntry> list = (List) adapter.delegate;
      ListenerEntry e1 = new ListenerEntry(gone), e2 = new ListenerEntry(kept), e3 = new ListenerEntry(gone);
      list.addAll(List.of(e1, e2, e3));
      // Every entry for gone, both e1 and e3, is removed and released, while e2 is left untouched.
      adapter.removeListener(gone);
      assertEquals(List.of(e2), list);
      assertTrue(e1.released && e3.released && !e2.released);
   }

   @Test
   public void readsBigEndian() {
      // The little-endian order of the buffer has no effect, because readUnsignedInt reads
      // big-endian. FF FF FF FE therefore gives 2^32 - 2 = 4294967294 as a long, not -2.
      ByteBuffer buffer = ByteBuffer.wrap(b(9, 9, 0xFF, 0xFF, 0xFF, 0xFE, 0, 0, 0, 1)).order(ByteOrder.LITTLE_ENDIAN);
      ObjectAdapter reader = new ObjectAdapter(buffer);
      // Skips the two leading 9 bytes.
      reader.skipBytes(2);
      assertEquals(4294967294L, reader.readUnsignedInt());
      assertEquals(1, reader.readUnsignedInt());
   }
}
