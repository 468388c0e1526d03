/*
 * Robolectric tests that check, only through the results they assert, ServiceDispatcher kinds,
 * database readers, id generation, token-refresh backoff, recaptcha fallback, permission caching,
 * client connection, barcode-module logging and JSON encoding. ServiceDispatcher takes a kind
 * number and offers create, apply, get, accept and invoke, and each test picks the kinds its
 * assertions target. The app field supplies the application context. The units field exists so
 * that its generic type can be read by reflection.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import app.api.ApiResult;
import app.auth.NetworkFailure;
import app.barcode.BarcodeModules;
import app.connection.ConnectionOutcome;
import app.dispatch.ServiceDispatcher;
import app.encoding.EncoderConfig;
import app.json.JsonFailure;
import app.model.DataNode;
import app.state.TaggedHolder;
import app.token.*;
import app.auth.RecaptchaHelper;
import app.util.ObjectAdapter;
import app.util.ServiceAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_barcode.*;
import com.google.android.gms.tasks.*;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.*;
import com.google.firebase.datatransport.TransportRegistrar.Factory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar.Installations;
import common.ComponentContainer;
import events.EventSink;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import media.ServiceCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.DbUtils;
import platform.*;
import priority.Priorities;
import synchronization.SynchronizationFailure;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
   /**
    * The Robolectric application, used as the Context in the container and for granting
    * permissions.
    */
   final Application app = RuntimeEnvironment.getApplication();
   /**
    * Public because getField finds only public fields; its EnumSet<TimeUnit> generic type is what
    * createEnumSet reads.
    */
   public EnumSet<TimeUnit> units;

   /**
    * Small record given a custom encoder in the JSON test.
    */
   record Pt(int x) {
   }

   /**
    * Creates the object for one kind through ServiceDispatcher.create, using the given container.
    */
   static Object make(int kind, ComponentContainer c) {
      return new ServiceDispatcher(kind).create(c);
   }

   @Test
   public void createsSharedServices() {
      VersionEntry v = new VersionEntry("lib", "1.0");
      ComponentContainer c = new ComponentContainer().add(Context.class, app).add(VersionEntry.class, v);
      // Kind 0 returns the same object on each call, and kinds 0, 1 and 2 give three distinct
      // objects.
      assertSame(make(0, c), make(0, c));
      assertEquals(3, new HashSet<>(List.of(make(0, c), make(1, c), make(2, c))).size());
      // Kind 3 yields an Executor that runs the task before execute returns, so the counter is
      // already 1.
      int[] ran = {0};
      ((Executor) make(3, c)).execute(() -> ran[0]++);
      assertEquals(1, ran[0]);
      // Kinds 4, 5 and 6 each return a factory holding the container's Context; kind 7 does the
      // same for installations.
      for (int k = 4; k < 7; k++) {
         assertSame(app, ((Factory) make(k, c)).context());
      }
      assertSame(app, ((Installations) make(7, c)).context());
      // Kind 8 gathers the container's VersionEntry into a set, and kind 9 shares the same
      // registry object.
      UserAgentSource ua = (UserAgentSource) make(8, c);
      assertEquals(Set.of(v), ua.versions);
      assertSame(ua.registry, ((UserAgentSource) make(9, c)).registry);
   }

   @Test
   public void readsContextsWithEvents() throws Exception {
      SQLiteDatabase db = SQLiteDatabase.create(null);
      // Runs each statement of the schema resource; splitting on ";" leaves a blank tail after the
      // last statement, which is skipped.
      for (String sql : new String(getClass().getResourceAsStream("/schema.sql").readAllBytes()).split(";")) {
         if (!sql.isBlank()) db.execSQL(sql);
      }
      // Three contexts with priorities 0, 2 and 1, where only the first has extras, stored as
      // Base64 text; the events point only at contexts 1 and 2.
      db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 0, ?), (2, 'b', 2, NULL), (3, 'c', 1, NULL)",
            new Object[] {Base64.encodeToString(new byte[] {7, 8}, 0)});
      db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)");
      // Kind 18 returns only the contexts that have events, so 'c' is absent and 2 remain;
      // priority 0 maps to DEFAULT and 2 to HIGHEST, and the Base64 text decodes back to 7, 8.
      List<TransportContext> got = (List) new ServiceDispatcher(18).apply(db);
      // Sorting by backend name makes the order 'a' then 'b', whatever order the query returns.
      got.sort(Comparator.comparing(TransportContext::backendName));
      assertEquals(2, got.size());
      assertEquals(Priorities.DEFAULT, got.get(0).priority());
      assertArrayEquals(new byte[] {7, 8}, got.get(0).extras());
      assertEquals(Priorities.HIGHEST, got.get(1).priority());
      assertNull(got.get(1).extras());
   }

   /**
    * Builds a one-column cursor with one row per value.
    */
   static MatrixCursor cursor(Object... rows) {
      MatrixCursor c = new MatrixCursor(new String[] {"v"});
      for (Object r : rows) c.addRow(new Object[] {r});
      return c;
   }

   static Object apply(int kind, Object x) {
      return new ServiceDispatcher(kind).apply(x);
   }

   @Test
   public void readsCursorsAndFailsSync() {
      Exception cause = new Exception("x");
      // Kinds 19 and 21 both wrap the given cause in SynchronizationFailure, with a message
      // starting "Timed out".
      for (int k : new int[] {19, 21}) {
         try {
            apply(k, cause);
            fail();
         } catch (SynchronizationFailure e) {
            assertSame(cause, e.getCause());
            assertTrue(e.getMessage().startsWith("Timed out"));
         }
      }
      // Kind 20 reads a long from the cursor, giving 0 when the cursor has no rows.
      assertEquals(0L, apply(20, cursor()));
      assertEquals(5L, apply(20, cursor(5L)));
      // Kind 23 gives null on an empty cursor, and kind 24 gives false.
      assertNull(apply(23, cursor()));
      assertEquals(false, apply(24, cursor()));
      // These three calls share one cursor; kind 25 returns true the first time and false the next
      // on its single row.
      MatrixCursor one = cursor(1L);
      assertEquals(true, apply(24, one));
      assertEquals(true, apply(25, one));
      assertEquals(false, apply(25, one));
      // Kind 26 joins every blob row: 3 bytes then 2 give 1 to 5; withCursor then closes the
      // cursor, and with no rows the result is an empty array.
      MatrixCursor blobs = cursor(new byte[] {1, 2, 3}, new byte[] {4, 5});
      assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, (byte[]) DbUtils.withCursor(blobs, new ServiceDispatcher(26)));
      assertTrue(blobs.isClosed());
      assertEquals(0, ((byte[]) apply(26, cursor())).length);
   }

   @Test
   public void makesIdsAndPassesKinds() {
      // Kind 1 yields a 16-character id drawn from letters, digits, "_" and "-", and a second call
      // gives a different id.
      String id = (String) new ServiceDispatcher(1).get();
      assertTrue(id.matches("[A-Za-z0-9_-]{16}"));
      assertNotEquals(id, new ServiceDispatcher(1).get());
      // accept and invoke each hand the dispatcher's own kind, 5 and 7, to the callback.
      int[] seen = new int[2];
      new ServiceDispatcher(5).accept((EventSink) k -> seen[0] = k);
      new ServiceDispatcher(7).invoke((ServiceCallback) s -> seen[1] = s);
      assertArrayEquals(new int[] {5, 7}, seen);
   }

   @Test
   public void backsOffTokenRefresh() {
      int[] runs = {0};
      RefreshScheduler s = new RefreshScheduler(new Handler(Looper.getMainLooper()), () -> runs[0]++);
      ObjectAdapter a = new ObjectAdapter(new TokenRefreshCoordinator(s));
      Exception down = new NetworkFailure("down");
      // A failure that isn't a network failure schedules nothing, so the delay stays 0.
      a.onFailure(new IllegalStateException());
      assertEquals(0, s.delaySeconds);
      long before = System.currentTimeMillis();
      // The first network failure sets a 30-second delay and schedules the refresh at least 30000
      // ms ahead.
      a.onFailure(down);
      assertEquals(30, s.delaySeconds);
      assertTrue(s.nextRefreshTimeMillis >= before + 30000);
      var looper = shadowOf(Looper.getMainLooper());
      // At 29 seconds the refresh hasn't run; one more second runs it exactly once.
      looper.idleFor(Duration.ofSeconds(29));
      assertEquals(0, runs[0]);
      looper.idleFor(Duration.ofSeconds(1));
      assertEquals(1, runs[0]);
      // From 480 the delay doubles to 960, and the next failure keeps it at 960; a delay of 100
      // becomes 30 instead.
      s.delaySeconds = 480;
      a.onFailure(down);
      assertEquals(960, s.delaySeconds);
      a.onFailure(down);
      assertEquals(960, s.delaySeconds);
      s.delaySeconds = 100;
      a.onFailure(down);
      assertEquals(30, s.delaySeconds);
      // onSuccess completes the task source with a TokenResult that holds the token and null for
      // both other fields.
      TaskCompletionSource tcs = new TaskCompletionSource();
      new ObjectAdapter(tcs).onSuccess("tok");
      assertEquals(new TokenResult("tok", null, null), tcs.getTask().getResult());
   }

   @Test
   public void fallsBackToRecaptchaOnce() {
      FirebaseAuth auth = new FirebaseAuth("key");
      List<String> tokens = new ArrayList<>();
      Exception missing = new FirebaseAuthException("MISSING_RECAPTCHA_TOKEN", "need");
      Exception invalid = new FirebaseAuthException("INVALID_RECAPTCHA_TOKEN", "bad");
      // okAt is the call count at which the call starts to succeed; every call records the token
      // it received.
      int[] okAt = {2};
      Continuation call = t -> {
         tokens.add((String) t.getResult());
         return tokens.size() >= okAt[0] ? Tasks.forResult("ok") : Tasks.forException(invalid);
      };
      TaggedHolder h = new TaggedHolder(new RecaptchaAction("signUp"), auth, "t1", call);
      // A missing-token error makes the holder fetch a token and call again; the first token is
      // rejected as invalid, so a second, different token is fetched and succeeds.
      assertEquals("ok", ((Task) h.then(Tasks.forException(missing))).getResult());
      assertTrue(tokens.get(0).startsWith("key/t1.signUp."));
      assertNotEquals(tokens.get(0), tokens.get(1));
      RecaptchaHelper helper = auth.getRecaptchaHelper();
      tokens.clear();
      // With success out of reach, the error from the second attempt is returned after exactly 2
      // tokens, and the same recaptcha helper is reused.
      okAt[0] = 9;
      assertSame(invalid, ((Task) h.then(Tasks.forException(missing))).getException());
      assertEquals(2, tokens.size());
      assertSame(helper, auth.getRecaptchaHelper());
      // Other error codes pass through unchanged and are logged with the exception message at the
      // end.
      Exception other = new FirebaseAuthException("USER_DISABLED", "no");
      assertSame(other, ((Task) h.then(Tasks.forException(other))).getException());
      assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("] with exception - no")));
      // A successful task passes straight through without another call, so tokens stays at 2.
      assertEquals("v", ((Task) h.then(Tasks.forResult("v"))).getResult());
      assertEquals(2, tokens.size());
   }

   @Test
   public void checksPermissionsOnce() {
      // Wake lock is granted before its first check and reads true; network state, denied at its
      // first check, stays false even after it is granted.
      shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
      TaggedHolder h = TaggedHolder.getInstance();
      assertTrue(h.hasWakeLockPermission(app));
      assertFalse(h.hasNetworkStatePermission(app));
      shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
      assertFalse(h.hasNetworkStatePermission(app));
   }

   @Test
   public void connectsOrReportsFailure() {
      List<ConnectionOutcome> failures = new ArrayList<>();
      Set<String> scopes = Set.of("profile");
      // The listener adds each outcome it receives to failures.
      BaseGmsClient client = new BaseGmsClient(scopes, new ServiceAdapter((OnConnectionFailedListener) failures::add));
      new ObjectAdapter(client).d(new ConnectionOutcome(0));
      assertSame(scopes, client.requestedScopes);
      ConnectionOutcome failed = new ConnectionOutcome(7);
      new ObjectAdapter(client).d(failed);
      // Only the outcome with code 7 reaches the listener, and a client without a listener takes
      // the same outcome without throwing.
      assertEquals(List.of(failed), failures);
      new ObjectAdapter(new BaseGmsClient(scopes, null)).d(failed);
      // An empty reference fails with an ApiException carrying RESULT_INTERNAL_ERROR; once a value
      // is set, that same ApiResult is returned.
      AtomicReference<ApiResult> ref = new AtomicReference<>();
      assertEquals(Status.RESULT_INTERNAL_ERROR, ((ApiException) new ObjectAdapter(ref).then(null).getException()).status);
      ref.set(new ApiResult());
      assertSame(ref.get(), new ObjectAdapter(ref).then(null).getResult());
   }

   @Test
   public void logsThinBarcodeModule() {
      zzpj config = new zzpj(256);
      // The logged event records the thin module type, since the module isn't bundled here, and
      // keeps the same config object as its options.
      zzpl event = new ObjectAdapter(config).zza().event();
      assertFalse(BarcodeModules.isBundled());
      assertEquals(zzpi.TYPE_THIN, event.type);
      assertSame(config, event.details.options);
   }

   @Test
   public void writesJsonAndEnumSets() throws Exception {
      EncoderConfig config = new EncoderConfig();
      // With skipNulls set, null values are left out, including the label that the Pt encoder
      // adds.
      config.skipNulls = true;
      config.encoders.put(Pt.class, (v, out) -> out.add("x", ((Pt) v).x()).add("label", null));
      // TimeUnit values go through a writer that lowercases them, so SECONDS is written as
      // "seconds".
      config.valueWriters.put(TimeUnit.class, (v, out) -> out.add(v.toString().toLowerCase()));
      DataNode node = new DataNode();
      node.put("p", new Pt(1));
      node.put("unit", TimeUnit.SECONDS);
      node.put("none", null);
      // The quote inside a"b must be escaped as a backslash-quote in the output.
      node.put("list", List.of("a\"b", 2, true));
      StringWriter sw = new StringWriter();
      BufferedWriter w = new BufferedWriter(sw);
      new ObjectAdapter(config).writeTo(node, w);
      // The JSON is already in sw, which shows writeTo flushed the buffered writer.
      assertEquals("{\"p\":{\"x\":1},\"unit\":\"seconds\",\"list\":[\"a\\\"b\",2,true]}", sw.toString());
      w.write(' ');
      // Without skipNulls, "none":null is written before the plain Object, which has no encoder,
      // makes writeTo throw JsonFailure.
      config.skipNulls = false;
      node.put("o", new Object());
      assertThrows(JsonFailure.class, () -> new ObjectAdapter(config).writeTo(node, sw));
      assertTrue(sw.toString().contains("\"none\":null"));
      // createEnumSet takes the element type from the field's generic type; the raw EnumSet class
      // carries no type argument and throws.
      assertEquals(EnumSet.noneOf(TimeUnit.class), new ObjectAdapter(getClass().getField("units").getGenericType()).createEnumSet());
      assertThrows(JsonFailure.class, () -> new ObjectAdapter(EnumSet.class).createEnumSet());
   }
}
