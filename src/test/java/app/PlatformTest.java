/*
 * Robolectric tests that drive the platform, messaging, accessibility, deferred-component and
 * text-processing glue against a real Activity, reading results back from its decor view, the
 * shadowed system services and reply callbacks. JUnit builds a fresh instance for each test
 * method, so no two tests share the activity, plugin adapter or DartExecutor. Channel tests go
 * through call, which encodes a [method, args] list, sends it on the executor and decodes the
 * reply into got[0]. Because call reads got[0] right after send returns, it only sees replies
 * delivered during send; any later reply comes back as null.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import app.messaging.*;
import app.platform.*;
import app.messaging.DartExecutor;
import app.messaging.StandardMessageCodec;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import io.flutter.embedding.engine.FlutterJNI;
import java.util.*;
import io.flutter.embedding.engine.deferredcomponents.DeferredComponentManager;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.view.AccessibilityBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
   /**
    * setup() takes the activity through its creation lifecycle so the window and decor view exist;
    * most assertions read system UI flags and haptics from that view.
    */
   final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
   final View decor = activity.getWindow().getDecorView();
   final ObjectAdapter plugin = new ObjectAdapter(new PlatformPlugin(activity));
   final DartExecutor engine = new DartExecutor();
   /**
    * One-element array so reply lambdas can store a result; each test that reads it sets or clears
    * it first.
    */
   final Object[] got = new Object[1];

   List<?> call(String channel, String method, Object args) {
      // Cleared so a send that never replies returns null rather than the previous call's reply.
      got[0] = null;
      engine.send(channel, StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(method, args)), r -> got[0] = StandardMessageCodec.INSTANCE.decodeMessage(r));
      return (List<?>) got[0];
   }

   @Test
   public void hapticTypesUseTheirConstants() {
      // Indexed by ordinal, so it must follow the declaration order and count of the
      // HapticFeedbackType values.
      int[] expected = {0, 1, 3, 6, 4};
      for (HapticFeedbackType type : HapticFeedbackType.values()) {
         plugin.performHaptic(type);
         assertEquals(expected[type.ordinal()], shadowOf(decor).lastHapticFeedbackPerformed());
      }
   }

   @Test
   public void clipboardText() {
      ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
      assertNull(plugin.getClipboardText(ClipboardFormat.PLAIN_TEXT));
      clipboard.setPrimaryClip(ClipData.newPlainText("l", "hello"));
      // A null format is accepted and reads the plain-text clip, while asking for HTML on the same
      // clip gives null.
      assertEquals("hello", plugin.getClipboardText(null).toString());
      assertNull(plugin.getClipboardText(ClipboardFormat.HTML));
      // No provider serves the content URI: no stream, so no text.
      clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://none/1")));
      assertNull(plugin.getClipboardText(ClipboardFormat.PLAIN_TEXT));
      // For an https URI the text is null and a log line ending with the unhandled-scheme message
      // is written, which the next assertion searches for.
      clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("https://x/1")));
      assertNull(plugin.getClipboardText(ClipboardFormat.PLAIN_TEXT));
      assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("'https' that is unhandled.")));
   }

   @Test
   public void overlaysAndModesReachTheDecorView() {
      OverlayMode top = OverlayMode.TOP_OVERLAYS, bottom = OverlayMode.BOTTOM_OVERLAYS;
      // overlays.get(i) pairs with flags[i]; each list is passed as a mutable copy, since List.of
      // lists are unmodifiable.
      List<List<OverlayMode>> overlays = List.of(List.of(), List.of(top), List.of(bottom), List.of(top, bottom));
      int[] flags = {5894, 1794, 1284, 1280};
      for (int i = 0; i < 4; i++) {
         plugin.applySystemUiFlags(new ArrayList<>(overlays.get(i)));
         assertEquals(flags[i], decor.getSystemUiVisibility());
      }
      // Indexed by SystemUiMode ordinal, so reordering the enum means reordering this array.
      int[] modeFlags = {1798, 3846, 5894, 1792};
      for (SystemUiMode mode : SystemUiMode.values()) {
         plugin.setSystemUiMode(mode);
         assertEquals(modeFlags[mode.ordinal()], decor.getSystemUiVisibility());
      }
      // Below API 29 edge-to-edge keeps the last flags.
      plugin.setSystemUiMode(SystemUiMode.LEAN_BACK);
      // SDK_INT is static, so it is set back to 35 right after the call; the expected 1798 is what
      // the LEAN_BACK call left, which EDGE_TO_EDGE under 28 must not change.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
      plugin.setSystemUiMode(SystemUiMode.EDGE_TO_EDGE);
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
      assertEquals(1798, decor.getSystemUiVisibility());
   }

   @Test
   public void channelRoundTripAndUnregister() {
      TaggedHolder channel = new TaggedHolder(engine, "c", StandardMessageCodec.INSTANCE);
      // The handler echoes the message in a list with null, both booleans, a Long and a Double, so
      // the equality check below shows each value keeps its Java type through encoding and
      // decoding.
      channel.setMessageHandler((m, r) -> r.reply(Arrays.asList(m, null, true, false, 2L, 1.5)));
      Map<String, Object> message = Map.of("k", List.of(1, "s"), "b", Map.of());
      channel.send(message, r -> got[0] = r);
      assertEquals(Arrays.asList(message, null, true, false, 2L, 1.5), got[0]);
      channel.setMessageHandler(null);
      // got[0] still holds the previous list here, so the null check passes only if the callback
      // runs with a null reply, not if it is skipped.
      channel.send("x", r -> got[0] = r);
      assertNull(got[0]);

      List<Runnable> queue = new ArrayList<>();
      // Replies are handed to queue::add instead of running at once, so nothing arrives until the
      // queued task is run.
      TaggedHolder queued = new TaggedHolder(engine, "q", StandardMessageCodec.INSTANCE, queue::add);
      queued.setMessageHandler((m, r) -> r.reply(m));
      queued.send(new byte[] {7}, r -> got[0] = r);
      assertNull(got[0]);
      queue.get(0).run();
      assertArrayEquals(new byte[] {7}, (byte[]) got[0]);
   }

   @Test
   public void keyEventChannelSpeaksJson() throws Exception {
      MessageChannelHost host = new MessageChannelHost();
      // With the JSON codec the handler gets a JSONObject and its Map reply comes back as a
      // JSONObject; keyCode 65 makes handled true.
      new TaggedHolder(host, "flutter/keyevent", JsonCodecs.instance)
            .setMessageHandler((m, r) -> r.reply(Map.of("handled", ((JSONObject) m).optInt("keyCode") == 65)));
      ((TaggedHolder) new ObjectAdapter(host).delegate).send(Map.of("keyCode", 65), r -> got[0] = r);
      assertTrue(((JSONObject) got[0]).getBoolean("handled"));
   }

   @Test
   public void accessibility() {
      FlutterJNI jni = new FlutterJNI();
      TaggedHolder bridge = new TaggedHolder(engine, jni);
      bridge.dispatchSemanticsAction(3, AccessibilityBridge.Action.TAP);
      assertArrayEquals(new Object[] {3, AccessibilityBridge.Action.TAP}, jni.lastSemanticsAction);
      bridge.dispatchSemanticsActionWithArgs(4, AccessibilityBridge.Action.LONG_PRESS, "x");
      assertArrayEquals(new Object[] {4, AccessibilityBridge.Action.LONG_PRESS, "x"}, jni.lastSemanticsAction);
      // Preset to a non-null marker so the null check proves the callback ran with a null reply
      // rather than never running.
      got[0] = "none";
      engine.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(Map.of("type", "announce")), r -> got[0] = r);
      assertNull(got[0]);
   }

   @Test
   public void deferredComponents() {
      TaggedHolder holder = new TaggedHolder(engine);
      String ch = "flutter/deferredcomponent";
      Map<String, Object> args = Map.of("loadingUnitId", 2, "componentName", "maps");
      // With no manager set, the reply's first element is the string error.
      assertEquals("error", call(ch, "getDeferredComponentInstallState", args).get(0));
      List<String> log = new ArrayList<>();
      // Assigning second installs the manager; its methods log install and uninstall calls and
      // report every component as installed.
      holder.second = new DeferredComponentManager() {
         public void installDeferredComponent(int unit, String name) { log.add("install " + unit + name); }
         public String getDeferredComponentInstallState(int unit, String name) { return "installed"; }
         public void uninstallDeferredComponent(int unit, String name) { log.add("uninstall " + unit + name); }
      };
      // Install gives null through call, and holder.third gains one entry in the list kept under
      // the component name maps.
      assertNull(call(ch, "installDeferredComponent", args));
      assertEquals(1, ((List<?>) ((Map<?, ?>) holder.third).get("maps")).size());
      assertEquals(List.of("installed"), call(ch, "getDeferredComponentInstallState", args));
      // Uninstall replies with a one-element list holding null, unlike install, whose whole result
      // is null.
      assertEquals(Arrays.asList((Object) null), call(ch, "uninstallDeferredComponent", args));
      assertNull(call(ch, "other", null));
      // Both calls got loading unit 2 and name maps from args, and the state query logged nothing.
      assertEquals(List.of("install 2maps", "uninstall 2maps"), log);
   }

   @Test
   public void processTextListsActivities() {
      PackageManager pm = activity.getPackageManager();
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.name = "a.Translate";
      info.activityInfo.packageName = "a";
      info.nonLocalizedLabel = "Translate";
      // Registers a text/plain ACTION_PROCESS_TEXT handler in the shadow package manager, which
      // the holder is then built on.
      shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
      new TaggedHolder(engine, pm);
      String ch = "flutter/processtext";
      // The reply is a one-element list holding a map from activity class name to label.
      assertEquals(List.of(Map.of("a.Translate", "Translate")), call(ch, "ProcessText.queryTextActions", null));
      assertNull(call(ch, "ProcessText.processTextAction", null));
   }
}
