/*
 * Holds four untyped slots, first to fourth, whose meaning is fixed by kind, which each
 * constructor sets. One class therefore serves many unrelated roles: fragment bookkeeping,
 * weighted base URL choice, PGS subtitle parsing, key and parameter building, serialization
 * registration, camera zoom and surface wiring, media event forwarding, reCAPTCHA task chaining
 * and Flutter channel plumbing. Most methods cast the slots to the types their role's constructor
 * stored, so a method called on a holder built for another role fails on a cast or a null. Roles
 * keep state across calls in those slots, such as caches, pending completers and reused buffers,
 * and some calls depend on earlier ones, like setZoomRatio before onCaptureResult.
 */
package app.state;

import aead.AesCtrHmacAeadKey;
import aead.AesGcmParameters;
import aead.CtrHmacParameters;
import aead.EaxParameters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.StreamSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.auth.RecaptchaHelper;
import app.camera.CameraCharacteristicsCompat;
import app.camera.CameraExecutors;
import app.camera.CaptureOptionsBuilder;
import app.camera.DefaultSurfaceProcessor;
import app.camera.DynamicRange;
import app.camera.MainThreadExecutor;
import app.camera.OperationCanceledException;
import app.camera.OutConfig;
import app.camera.ProcessorTask;
import app.camera.RequestCancelledException;
import app.camera.SettableSurface;
import app.camera.StartSkippedWarning;
import app.camera.SurfaceEdge;
import app.camera.SurfaceOutput;
import app.camera.SurfaceOutputCallback;
import app.camera.SurfaceProcessor;
import app.camera.SurfaceRequest;
import app.camera.Threads;
import app.camera.ZoomImpl;
import app.check.Checks;
import app.dash.BaseUrl;
import app.dash.BaseUrlPriorityComparator;
import app.drm.DrmEventDispatcher;
import app.drm.DrmSessionEventListener;
import app.emoji.EmojiMetadata;
import app.emoji.MetadataList;
import app.emoji.MetadataNode;
import app.fragment.FragmentItem;
import app.fragment.FragmentManagerViewModel;
import app.fragment.FragmentRegistry;
import app.fragment.FragmentStateManager;
import app.future.CallbackListener;
import app.future.ChainingFuture;
import app.future.FutureCallback;
import app.future.Futures;
import app.messaging.AccessibilityMessageHandler;
import app.messaging.BinaryMessenger;
import app.messaging.DartExecutor;
import app.messaging.FlutterInjector;
import app.messaging.IncomingMessageHandler;
import app.messaging.IncomingReplyHandler;
import app.messaging.MessageCodec;
import app.messaging.MessageHandler;
import app.messaging.MethodChannel;
import app.messaging.Reply;
import app.messaging.StandardMessageCodec;
import app.messaging.StandardMethodCodec;
import app.messaging.SystemChannelHandler;
import app.messaging.TaskQueue;
import app.source.ChildSourceId;
import app.source.CompositeMediaSource;
import app.source.LoadEventInfo;
import app.source.MediaLoadData;
import app.source.MediaPeriodId;
import app.source.MediaSourceEventDispatcher;
import app.source.MediaSourceEventListener;
import app.text.Cue;
import app.text.CuesConsumer;
import app.text.CuesWithTiming;
import app.text.PgsCueBuilder;
import app.text.Subtitle;
import app.text.SubtitleParser;

import com.google.android.gms.internal.firebase_auth_api.zzaei;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.FirebaseAuth;

import crypto.Bytes;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import mac.HmacParameters;

import media.ParsableByteArray;
import media.Util;

import secret.SecretBytes;

import serialization.ParserIndex;
import serialization.RegisteredKeyParser;
import serialization.RegisteredKeySerializer;
import serialization.RegisteredLegacyParser;
import serialization.RegisteredLegacySerializer;
import serialization.SerializationRegistry;
import serialization.SerializerIndex;

/**
 * Implements several callback interfaces at once; each interface's methods touch only the slots of
 * the role that uses them, while reset() and then() switch on kind to pick their behaviour.
 */
public final class TaggedHolder implements ZoomImpl, FutureCallback, MediaSourceEventListener, DrmSessionEventListener, SubtitleParser, Continuation {
    /**
     * Created lazily by getInstance as a kind 0 holder, which falls to the int constructor's
     * default case and so leaves second and third null for the permission checks to cache their
     * answers in.
     */
    public static TaggedHolder instance;
    /**
     * Set by every constructor and read by reset(), then() and the int constructor to choose
     * behaviour and initial slot contents.
     */
    public int kind;
    /**
     * The four slots are reused per role; for kind 6, for example, first is the added-fragment
     * list, second the active map keyed by who and third the saved Bundles.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * The marker type only selects this overload; the result is kind 12, an AES-GCM parameters
     * builder with the variant preset to NO_PREFIX and the size slots null until set.
     */
    public TaggedHolder(GcmParametersTag marker) {
        this(12);
    }

    /**
     * Gives kind 13, an EAX parameters builder with the variant preset to NO_PREFIX and key, IV
     * and tag sizes still null.
     */
    public TaggedHolder(EaxParametersTag marker) {
        this(13);
    }

    /**
     * Builds the kind 18 holder that then() chains after a retried call: first is the tenant ID,
     * second the helper that fetches a fresh token, third the action and fourth the continuation
     * that consumes that token.
     */
    public TaggedHolder(RecaptchaHelper recaptchaHelper, Continuation continuation, RecaptchaAction action, String tenantId) {
        this.kind = 18;
        this.first = tenantId;
        this.second = recaptchaHelper;
        this.third = action;
        this.fourth = continuation;
    }

    /**
     * Wraps a first attempt for then() under kind 17; note the slot order differs from the kind 18
     * constructor, with the action in second and the FirebaseAuth in third, though tenantId sits
     * in first in both.
     */
    public TaggedHolder(RecaptchaAction recaptchaAction, FirebaseAuth firebaseAuth, String tenantId, Continuation continuation) {
        this.kind = 17;
        this.second = recaptchaAction;
        this.third = firebaseAuth;
        this.first = tenantId;
        this.fourth = continuation;
    }

    /**
     * Prepares the slots each kind needs before any method runs. Kind 3 returns with every slot
     * null so the StreamSpec builder starts empty, and kinds without a case, such as 0, get an
     * empty ArrayDeque in fourth and null in the other slots.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                return;
            // Fragment store: first keeps added fragments in order, second maps who to state
            // managers, and third maps keys to saved Bundles for putOrRemoveBundle.
            case 6:
                this.first = new ArrayList();
                this.second = new HashMap();
                this.third = new HashMap();
                return;
            // Base URL selector: first and second map blocked service locations and blocked
            // priorities to expiry times, third caches earlier choices, and fourth supplies the
            // random draws.
            case 7:
                this.third = new HashMap();
                this.fourth = new Random();
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            // PGS parser: first reads the incoming section data, second receives inflated bytes,
            // and third gathers palette, window and bitmap data for one cue; fourth gets its
            // Inflater lazily in parseSubtitle.
            case 9:
                this.first = new ParsableByteArray();
                this.second = new ParsableByteArray();
                this.third = new PgsCueBuilder();
                return;
            case 10:
                this.second = null;
                this.third = new ArrayList();
                this.fourth = null;
                this.first = "";
                return;
            // Builder for an AES-CTR-HMAC key; parameters, both key byte slots and, unless the
            // variant is NO_PREFIX, an Integer ID in fourth must be set before buildAesCtrHmacKey.
            case 11:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = null;
                return;
            // AES-GCM parameters builder; only the variant has a default, so key, IV and tag sizes
            // must each be set or the build reports the first one missing.
            case 12:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = AesGcmParameters.Variant.NO_PREFIX;
                return;
            // EAX parameters builder with the same slot layout as kind 12.
            case 13:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = EaxParameters.Variant.NO_PREFIX;
                return;
            // Empty registry maps, the same layout the SerializationRegistry constructor fills
            // with copies.
            case 14:
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                this.fourth = new HashMap();
                return;
            // HMAC parameters builder; key size, tag size and hash type must be set in first,
            // second and third before buildHmacParameters.
            case 15:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = HmacParameters.Variant.NO_PREFIX;
                return;
            // Any other kind, including 0 from getInstance, gets an empty ArrayDeque in fourth and
            // null elsewhere.
            default:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = new ArrayDeque();
                return;
        }
    }

    /**
     * Links a surface request's completer to a future: onSuccess propagates second into third,
     * onFailure settles third from the error, and first only names the request in the cancellation
     * message.
     */
    public TaggedHolder(SurfaceRequest surfaceRequest, ListenableFuture future, Completer completer, String description) {
        this.kind = 2;
        this.fourth = surfaceRequest;
        this.second = future;
        this.third = completer;
        this.first = description;
    }

    /**
     * Indexes emoji metadata: second receives the id of each entry as chars, and third is a node
     * built with 1024 into which every entry is put over its codepoint range.
     */
    public TaggedHolder(Typeface typeface, MetadataList metadata) {
        this.kind = 5;
        this.fourth = typeface;
        this.first = metadata;
        this.third = new MetadataNode(1024);
        // Two chars per entry are always enough, since toChars writes one char for a BMP code
        // point and two for a supplementary one; 3 entries give a 6-char array, and entry i starts
        // at char 2i.
        this.second = new char[((MetadataList) this.first).listLength() * 2];
        int count = ((MetadataList) this.first).listLength();
        for (int index = 0; index < count; index++) {
            EmojiMetadata glyph = new EmojiMetadata(this, index);
            Character.toChars(glyph.getId(), (char[]) this.second, index * 2);
            // An entry with no codepoints would give the put below an end index of -1, so the
            // check fails before it is inserted.
            Checks.checkArgument("invalid metadata codepoint length", glyph.getCodepointsLength() > 0);
            ((MetadataNode) this.third).put(glyph, 0, glyph.getCodepointsLength() - 1);
        }
    }

    /**
     * Copies a spec's four fields into the slots so buildStreamSpec can rebuild a spec after some
     * of them are replaced.
     */
    public TaggedHolder(StreamSpec spec) {
        this.kind = 3;
        this.first = spec.resolution;
        this.second = spec.dynamicRange;
        this.third = spec.expectedFrameRateRange;
        this.fourth = spec.implementationOptions;
    }

    /**
     * The int argument is ignored; the result matches the one-argument form.
     */
    public TaggedHolder(StreamSpec spec, int ignored) {
        this(spec);
    }

    /**
     * Surface processing node: first is the processor started by tryStartPending, second the
     * camera handed to outputs in linkConsumer.
     */
    public TaggedHolder(CameraInternal camera, SurfaceProcessor processor) {
        this.kind = 4;
        this.second = camera;
        this.first = processor;
    }

    /**
     * The argument is ignored; the result is an empty kind 11 key builder.
     */
    public TaggedHolder(Object source) {
        this(11);
    }

    /**
     * Kind 23 stores the label in fourth and the callback in third, the reverse of their order
     * among the parameters.
     */
    public TaggedHolder(String name, String[] values, String label, ValuesCallback callback) {
        this.kind = 23;
        this.first = name;
        this.second = values;
        this.fourth = label;
        this.third = callback;
    }

    /**
     * Same layout as kind 7 in the int constructor, but with the caller's Random, so a seeded
     * Random makes the draws in pickWeightedEntry repeatable.
     */
    public TaggedHolder(Random random) {
        this.kind = 7;
        this.third = new HashMap();
        this.fourth = random;
        this.first = new HashMap();
        this.second = new HashMap();
    }

    /**
     * The handler is created with this holder and stored in fourth before the channel exists, and
     * it is registered only after the channel is in first.
     */
    public TaggedHolder(DartExecutor messenger) {
        this.kind = 21;
        SystemChannelHandler handler = new SystemChannelHandler(this, 1);
        this.fourth = handler;
        MethodChannel channel = new MethodChannel(messenger, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE);
        this.first = channel;
        channel.setMethodCallHandler(handler);
        FlutterInjector.instance();
        this.second = null;
        // An empty map in third; second starts null.
        this.third = new HashMap();
    }

    /**
     * Each map is copied with the HashMap copy constructor, so registrations made on this holder
     * don't change the registry's maps, and later changes to the registry's maps don't reach this
     * holder.
     */
    public TaggedHolder(SerializationRegistry registry) {
        this.kind = 14;
        this.first = new HashMap(registry.keySerializers);
        this.second = new HashMap(registry.keyParsers);
        this.third = new HashMap(registry.legacySerializers);
        this.fourth = new HashMap(registry.legacyParsers);
    }

    /**
     * Forwarder for one child of a composite source: second comes from
     * createEventDispatcher(null), and third is a DRM dispatcher at window 0 with no period.
     * updateMediaPeriodState rebuilds both when an event names another window or period.
     */
    public TaggedHolder(CompositeMediaSource mediaSource, ChildSourceId childId) {
        this.kind = 8;
        this.fourth = mediaSource;
        this.second = mediaSource.createEventDispatcher(null);
        this.third = new DrmEventDispatcher(mediaSource.drmEventDispatcher.listeners, 0, null);
        this.first = childId;
    }

    /**
     * Gives kind 15, an HMAC parameters builder whose variant is preset to NO_PREFIX.
     */
    public TaggedHolder(HmacParametersTag marker) {
        this(15);
    }

    /**
     * Zoom control over a camera: second will hold the crop region to apply, third the pending
     * completer, and fourth the region that a capture result must report.
     */
    public TaggedHolder(CameraCharacteristicsCompat characteristics) {
        this.kind = 1;
        this.second = null;
        this.fourth = null;
        this.first = characteristics;
    }

    /**
     * Delegates with no task queue, so setMessageHandler uses the messenger's two-argument form.
     */
    public TaggedHolder(BinaryMessenger messenger, String name, MessageCodec codec) {
        this(messenger, name, codec, null);
    }

    /**
     * Basic message channel: second is the messenger, first the channel name, third the codec that
     * send encodes with, and fourth an optional task queue.
     */
    public TaggedHolder(BinaryMessenger messenger, String name, MessageCodec codec, TaskQueue taskQueue) {
        this.kind = 24;
        this.second = messenger;
        this.first = name;
        this.third = codec;
        this.fourth = taskQueue;
    }

    /**
     * Same wiring as the deferredcomponent constructor, but on the processtext channel and with
     * the package manager kept in second.
     */
    public TaggedHolder(DartExecutor messenger, PackageManager packageManager) {
        this.kind = 22;
        SystemChannelHandler handler = new SystemChannelHandler(this, 7);
        this.fourth = handler;
        this.second = packageManager;
        MethodChannel channel = new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE);
        this.first = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Builds a kind 24 holder for the accessibility channel with the standard message codec and no
     * task queue, then registers the handler through that holder's setMessageHandler.
     */
    public TaggedHolder(DartExecutor messenger, FlutterJNI flutterJNI) {
        this.kind = 20;
        AccessibilityMessageHandler handler = new AccessibilityMessageHandler(this, 25);
        this.fourth = handler;
        // The inner holder wraps the handler, so incoming messages are decoded by its codec before
        // they reach the handler.
        TaggedHolder channel = new TaggedHolder(messenger, "flutter/accessibility", StandardMessageCodec.INSTANCE);
        this.first = channel;
        channel.setMessageHandler(handler);
        this.second = flutterJNI;
    }

    /**
     * Synchronized so two threads can't each create a holder; the first call makes a kind 0 holder
     * and every later call returns that one.
     */
    public static synchronized TaggedHolder getInstance() {
        if (instance == null) {
            instance = new TaggedHolder(0);
        }
        return instance;
    }

    /**
     * Removes entries whose expiry time is at or before now; with now 100 and {a: 100, b: 150},
     * only a is removed.
     */
    public static void removeExpired(long now, Map map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                arrayList.add(entry.getKey());
            }
        }
        // Keys are gathered first and removed here, because removing from a HashMap while
        // iterating its entry set would throw ConcurrentModificationException.
        for (int index = 0; index < arrayList.size(); index++) {
            map.remove(arrayList.get(index));
        }
    }

    /**
     * Keeps the later of the stored and given times, so an expiry can be extended but never
     * shortened; stored 500 with time 300 keeps 500, while time 700 stores 700.
     */
    public static void putMaxTime(Object obj, long time, Map map) {
        if (map.containsKey(obj)) {
            long longValue = ((Long) map.get(obj)).longValue();
            time = Math.max(time, longValue);
        }
        map.put(obj, Long.valueOf(time));
    }

    /**
     * Null is returned both for an unknown who and for a slot that removeActiveFragment set to
     * null.
     */
    public FragmentItem findActiveFragment(String who) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) this.second).get(who);
        if (stateManager != null) {
            return stateManager.fragment;
        }
        return null;
    }

    /**
     * Searches depth first: an active fragment whose who differs passes the search to its child
     * manager's store, and the first non-null hit is returned. Null slots are skipped.
     */
    public FragmentItem findFragmentDeep(String who) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            if (stateManager != null) {
                FragmentItem fragment = stateManager.fragment;
                if (!who.equals(fragment.who)) {
                    // A miss in the child store gives null, and the loop moves on to the next
                    // active fragment.
                    fragment = fragment.childFragmentManager.store.findFragmentDeep(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Returns only non-null state managers, leaving out slots nulled by removeActiveFragment.
     */
    public ArrayList getActiveFragmentList() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Unlike getActiveFragmentList, this returns fragments and keeps a null for each nulled slot,
     * so its size always equals the active map's size.
     */
    public ArrayList getAllFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.second).values()) {
            arrayList.add(stateManager != null ? stateManager.fragment : null);
        }
        return arrayList;
    }

    /**
     * An empty list returns the shared immutable empty list; otherwise the copy is made while
     * holding the list's monitor, the lock addFragment also takes, so the caller gets a snapshot
     * that later adds don't change.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.first).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) this.first)) {
            return new ArrayList((ArrayList) this.first);
        }
    }

    /**
     * Asks for the permission only once and caches the Boolean in third; later calls reuse it, and
     * while it is false the debug message is logged on every call.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (this.third == null) {
            this.third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        // Unboxing the cached Boolean needs the lines above to have run, so third must be null or
        // a Boolean on entry.
        if (!(Boolean) this.third && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.third;
    }

    /**
     * Same caching scheme as hasNetworkStatePermission, but for the wake lock permission, cached
     * in second.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (this.second == null) {
            this.second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (!(Boolean) this.second && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging",
                    "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return (Boolean) this.second;
    }

    /**
     * Keyed by fragment.who. A live entry makes this a no-op, but a null slot left by
     * removeActiveFragment is overwritten.
     */
    public void addActiveFragment(FragmentStateManager stateManager) {
        // The entry is keyed by the fragment's who, so two managers for fragments with equal who
        // share one slot.
        FragmentItem fragment = stateManager.fragment;
        String who = fragment.who;
        if (((HashMap) this.second).get(who) != null) {
            return;
        }
        ((HashMap) this.second).put(fragment.who, stateManager);
        // Logging happens only when a new entry was stored, since a live entry returns above.
        if (FragmentRegistry.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * The retained-fragment handoff to fourth happens before the identity check, so it runs even
     * when a different state manager is registered under the key.
     */
    public void removeActiveFragment(FragmentStateManager stateManager) {
        FragmentItem fragment = stateManager.fragment;
        if (fragment.retainInstance) {
            ((FragmentManagerViewModel) this.fourth).removeRetainedFragment(fragment);
        }
        // Only the manager currently stored under who is replaced, and with null rather than
        // removed, so the key stays for getAllFragments until removeNullEntries runs.
        if (((HashMap) this.second).get(fragment.who) != stateManager || ((HashMap) this.second).put(fragment.who, null) == null) {
            return;
        }
        if (FragmentRegistry.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Rejects a fragment already in the list with IllegalStateException before taking the lock;
     * the add itself is synchronized on the list so getAddedFragments copies never overlap it.
     */
    public void addFragment(FragmentItem fragment) {
        if (((ArrayList) this.first).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.first)) {
            ((ArrayList) this.first).add(fragment);
        }
        // The added flag is set only after the fragment is in the list.
        fragment.added = true;
    }

    /**
     * Checks that parameters, key material and ID fit together before building. For example,
     * parameters asking for a 16-byte AES key and a 32-byte HMAC key need second and third of
     * exactly those sizes.
     */
    public final AesCtrHmacAeadKey buildAesCtrHmacKey() throws GeneralSecurityException {
        CtrHmacParameters parameters = (CtrHmacParameters) this.first;
        if (parameters == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        }
        SecretBytes aesKeyBytes = (SecretBytes) this.second;
        if (aesKeyBytes == null || this.third == null) {
            throw new GeneralSecurityException("Cannot build without key material");
        }
        // Sizes are compared with the SecretBytes sizes, so the key bytes are never read here.
        if (parameters.aesKeySize != aesKeyBytes.size()) {
            throw new GeneralSecurityException("AES key size mismatch");
        }
        if (parameters.hmacKeySize != ((SecretBytes) this.third).size()) {
            throw new GeneralSecurityException("HMAC key size mismatch");
        }
        CtrHmacParameters.Variant noPrefix = CtrHmacParameters.Variant.NO_PREFIX;
        // Variant NO_PREFIX must have no ID in fourth, and every other variant must have one.
        if (parameters.variant != noPrefix && this.fourth == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (parameters.variant == noPrefix && this.fourth != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        CtrHmacParameters.Variant variant = parameters.variant;
        Bytes prefix;
        // NO_PREFIX keys get an empty prefix.
        if (variant == noPrefix) {
            prefix = Bytes.copyFrom(new byte[0]);
        } else if (variant == CtrHmacParameters.Variant.CRUNCHY) {
            // The prefix is five bytes: a leading 0 or 1 chosen by the variant, then the ID as a
            // big-endian int. For example, ID 42 with CRUNCHY gives 00 00 00 00 2A.
            prefix = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.fourth).intValue()).array());
        } else {
            // A variant other than the three handled here raises IllegalStateException, not
            // GeneralSecurityException.
            if (variant != CtrHmacParameters.Variant.TINK) {
                throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + parameters.variant);
            }
            prefix = Bytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.fourth).intValue()).array());
        }
        // The Integer ID is passed as well and is null for NO_PREFIX, as the checks above ensure.
        return new AesCtrHmacAeadKey(parameters, aesKeyBytes, (SecretBytes) this.third, prefix, (Integer) this.fourth);
    }

    /**
     * Checks the slots in the order key size, IV size, variant, tag size and reports the first one
     * that is missing; this method checks no ranges itself.
     */
    public final AesGcmParameters buildAesGcmParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (this.fourth == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (this.third != null) {
            return new AesGcmParameters(keySize, (Integer) this.second, (Integer) this.third, (AesGcmParameters.Variant) this.fourth);
        }
        throw new GeneralSecurityException("Tag size is not set");
    }

    /**
     * Unlike the GCM builder, the variant is checked before the IV size, so a builder missing both
     * reports the variant.
     */
    public final EaxParameters buildAesEaxParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (this.fourth == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (this.third != null) {
            return new EaxParameters(keySize, (Integer) this.second, (Integer) this.third, (EaxParameters.Variant) this.fourth);
        }
        throw new GeneralSecurityException("Tag size is not set");
    }

    /**
     * After the presence checks, requires a key of at least 16 bytes and a tag of at least 10
     * bytes and at most the hash's output length: 20 for SHA1, 28 for SHA224, 32 for SHA256, 48
     * for SHA384 and 64 for SHA512. SHA256 with tag 32 passes, while tag 33 fails.
     */
    public final HmacParameters buildHmacParameters() throws GeneralSecurityException {
        Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (this.third == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (this.fourth == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        // InvalidAlgorithmParameterException extends GeneralSecurityException, so callers catching
        // the latter also catch this case.
        if (keySize.intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", this.first));
        }
        int tagSize = (Integer) this.second;
        HmacParameters.HashType hashType = (HmacParameters.HashType) this.third;
        if (tagSize < 10) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSize)));
        }
        // The chain compares enum constants by identity, and any hash type not matched reaches the
        // final else.
        if (hashType == HmacParameters.HashType.SHA1) {
            if (tagSize > 20) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacParameters.HashType.SHA224) {
            if (tagSize > 28) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacParameters.HashType.SHA256) {
            if (tagSize > 32) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", Integer.valueOf(tagSize)));
            }
        } else if (hashType == HmacParameters.HashType.SHA384) {
            if (tagSize > 48) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", Integer.valueOf(tagSize)));
            }
        } else {
            if (hashType != HmacParameters.HashType.SHA512) {
                throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
            }
            if (tagSize > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", Integer.valueOf(tagSize)));
            }
        }
        // The HmacParameters constructor takes the variant before the hash type, the reverse of
        // the slot order.
        return new HmacParameters((Integer) this.first, (Integer) this.second, (HmacParameters.Variant) this.fourth, (HmacParameters.HashType) this.third);
    }

    /**
     * Gathers every missing required slot into one message; missing dynamic range and frame rate
     * range gives "Missing required properties: dynamicRange expectedFrameRateRange". fourth, the
     * implementation options, may stay null.
     */
    public final StreamSpec buildStreamSpec() {
        String missing;
        if (this.first == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if (this.second == null) {
            missing = missing.concat(" dynamicRange");
        }
        if (this.third == null) {
            missing = missing.concat(" expectedFrameRateRange");
        }
        // The names are each added with a leading space, so the message reads correctly after the
        // colon.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new StreamSpec((Size) this.first, (DynamicRange) this.second, (Range) this.third, (Config) this.fourth);
    }

    /**
     * A null value removes the key; either way the previous Bundle for that key, or null, is
     * returned.
     */
    public final Bundle putOrRemoveBundle(String key, Bundle value) {
        return value != null ? (Bundle) ((HashMap) this.third).put(key, value) : (Bundle) ((HashMap) this.third).remove(key);
    }

    /**
     * getAndSet returns the old flag, so of any number of callers only the one that flips it from
     * false schedules the processor's start task.
     */
    public final void tryStartPending() {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.first;
        // Only the first caller schedules the processor's work.
        if (!processor.startRequested.getAndSet(true)) {
            processor.executeSafely(new ProcessorTask(processor, 15), new StartSkippedWarning(2));
        }
        // Posted on every call, whether or not this call scheduled the start task.
        CameraExecutors.mainThreadExecutor().execute(new ProcessorTask(this, 18));
    }

    @Override
    public final void setZoomRatio(float ratio, Completer completer) {
        // Centres a crop of the active array shrunk by 1/ratio: a 4000x3000 array at ratio 2 gives
        // a 2000x1500 crop at left 1000 and top 750, so Rect(1000, 750, 3000, 2250).
        Rect rect = (Rect) ((CameraCharacteristicsCompat) this.first).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Throws NullPointerException here if the characteristic is absent, before any division.
        rect.getClass();
        float cropWidth = rect.width() / ratio;
        float cropHeight = rect.height() / ratio;
        float left = (rect.width() - cropWidth) / 2.0f;
        float top = (rect.height() - cropHeight) / 2.0f;
        // The int casts truncate fractions, so odd sizes can make the crop one pixel smaller than
        // the exact value.
        this.second = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
        // A still-pending earlier request is failed so that each completer is settled once; the
        // new one then waits in third for a capture result showing the new region.
        Completer previousCompleter = (Completer) this.third;
        if (previousCompleter != null) {
            previousCompleter.setException(new OperationCanceledException("There is a new zoomRatio being set", 0));
        }
        // fourth holds the region onCaptureResult must see before it completes the new completer.
        this.fourth = this.second;
        this.third = completer;
    }

    @Override
    public final void resetState() {
        this.fourth = null;
        this.second = null;
        Completer completer = (Completer) this.third;
        if (completer != null) {
            completer.setException(new OperationCanceledException("Camera is not active.", 0));
            this.third = null;
        }
    }

    /**
     * Picks one entry. Candidates that aren't blocked are sorted by priority, and the draw is
     * weighted by weight among the leading run that shares the first entry's priority. With zero or
     * one candidate, sorting and weighting are skipped.
     */
    public final BaseUrl pickWeightedEntry(ImmutableList groups) {
        ArrayList candidates = filterNewCandidates(groups);
        if (candidates.size() < 2) {
            return (BaseUrl) Iterables.getFirst(candidates, null);
        }
        // Sorting orders the candidates by priority, so the run of equal priority that is built
        // next begins at index 0.
        Collections.sort(candidates, new BaseUrlPriorityComparator(3));
        ArrayList samePriority = new ArrayList();
        // The run is measured against the first candidate's priority, which is the smallest after
        // sorting.
        int priority = ((BaseUrl) candidates.get(0)).priority;
        for (int index = 0; index < candidates.size(); index++) {
            BaseUrl entry = (BaseUrl) candidates.get(index);
            if (priority != entry.priority) {
                // A run of one at the front needs no draw, and the first candidate is returned
                // without touching the cache. If every candidate shares a priority, the loop ends
                // with all of them in the run.
                if (samePriority.size() == 1) {
                    return (BaseUrl) candidates.get(0);
                }
                break;
            }
            // The run's (serviceLocation, weight) pairs form the cache key. The same entries in
            // the same order therefore reuse one choice until reset() clears third.
            samePriority.add(new Pair(entry.serviceLocation, entry.weight));
        }
        // A previous choice for the same group of entries is reused.
        BaseUrl selected = (BaseUrl) ((Map) this.third).get(samePriority);
        // On a cache miss, a weighted draw is made over the run and its result is stored in third
        // under the list of pairs.
        if (selected == null) {
            // The run is exactly the first samePriority.size() sorted candidates.
            List subset = candidates.subList(0, samePriority.size());
            int totalWeight = 0;
            for (int index = 0; index < subset.size(); index++) {
                totalWeight += ((BaseUrl) subset.get(index)).weight;
            }
            // nextInt needs a positive bound, so the run's weights must sum above zero. With
            // weights 1 and 3, the target is 0 to 3: 0 picks the first entry, and 1, 2 or 3 pick
            // the second.
            int target = ((Random) this.fourth).nextInt(totalWeight);
            int cumulativeWeight = 0;
            int weightIndex = 0;
            while (true) {
                // Reached only if the target is never below the running sum, and then the last
                // entry of the run is taken.
                if (weightIndex >= subset.size()) {
                    selected = (BaseUrl) Iterables.getLast(subset);
                    break;
                }
                selected = (BaseUrl) subset.get(weightIndex);
                cumulativeWeight += selected.weight;
                if (target < cumulativeWeight) {
                    break;
                }
                weightIndex++;
            }
            ((Map) this.third).put(samePriority, selected);
        }
        // The same run of entries later gets this same choice until reset() clears the cache.
        return selected;
    }

    /**
     * Expired exclusions are purged from both maps before filtering, so exclusion times must use
     * the elapsedRealtime clock in milliseconds. The input order is kept.
     */
    public final ArrayList filterNewCandidates(ImmutableList groups) {
        long now = SystemClock.elapsedRealtime();
        // Purging first means an entry whose exclusion has just run out counts as a candidate
        // again.
        removeExpired(now, (Map) this.first);
        removeExpired(now, (Map) this.second);
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < groups.size(); index++) {
            BaseUrl entry = (BaseUrl) groups.get(index);
            // An entry is dropped if its service location is blocked in first or its priority in second.
            if (!((Map) this.first).containsKey(entry.serviceLocation) && !((Map) this.second).containsKey(entry.priority)) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }

    /**
     * The key is built from the key class and the serialization class. Registering an equal object
     * again is a no-op, while a non-equal one throws. Equality is checked both ways because equals
     * need not be symmetric.
     */
    public final void registerKeySerializer(RegisteredKeySerializer serializer) throws GeneralSecurityException {
        // Adds the serializer when the key is free; a key already in use is handled below.
        SerializerIndex index = new SerializerIndex(serializer.keyClass, serializer.serializationClass);
        if (!((Map) this.first).containsKey(index)) {
            ((Map) this.first).put(index, serializer);
            return;
        }
        RegisteredKeySerializer existing = (RegisteredKeySerializer) ((Map) this.first).get(index);
        if (existing.equals(serializer) && serializer.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
    }

    /**
     * Same rule as registerKeySerializer, keyed by the serialization class and the object
     * identifier.
     */
    public final void registerKeyParser(RegisteredKeyParser parser) throws GeneralSecurityException {
        ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        if (!((Map) this.second).containsKey(index)) {
            ((Map) this.second).put(index, parser);
            return;
        }
        RegisteredKeyParser existing = (RegisteredKeyParser) ((Map) this.second).get(index);
        if (existing.equals(parser) && parser.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
    }

    /**
     * Same rule for legacy serializers, stored in third.
     */
    public final void registerLegacySerializer(RegisteredLegacySerializer serializer) throws GeneralSecurityException {
        SerializerIndex index = new SerializerIndex(serializer.keyClass, serializer.serializationClass);
        if (!((Map) this.third).containsKey(index)) {
            ((Map) this.third).put(index, serializer);
            return;
        }
        RegisteredLegacySerializer existing = (RegisteredLegacySerializer) ((Map) this.third).get(index);
        if (existing.equals(serializer) && serializer.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + index);
    }

    /**
     * Same rule for legacy parsers, stored in fourth.
     */
    public final void registerLegacyParser(RegisteredLegacyParser parser) throws GeneralSecurityException {
        ParserIndex index = new ParserIndex(parser.serializationClass, parser.objectIdentifier);
        if (!((Map) this.fourth).containsKey(index)) {
            ((Map) this.fourth).put(index, parser);
            return;
        }
        RegisteredLegacyParser existing = (RegisteredLegacyParser) ((Map) this.fourth).get(index);
        if (existing.equals(parser) && parser.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + index);
    }

    @Override
    public final Subtitle decodeBytes(byte[] bytes, int offset, int length) {
        return SubtitleParser.parseToLegacySubtitle(this, bytes, offset, length);
    }

    @Override
    public final void parseSubtitle(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, CuesConsumer output) {
        ((ParsableByteArray) this.first).reset(data, offset + length);
        ((ParsableByteArray) this.first).setPosition(offset);
        // first now wraps data with limit offset + length and position offset, so only the given
        // slice is read.
        ParsableByteArray buffer = (ParsableByteArray) this.first;
        int bufferLimit = buffer.limit;
        int bufferPosition = buffer.position;
        // Section data starting with 0x78 is zlib-compressed and is inflated first.
        if (bufferLimit - bufferPosition > 0 && (buffer.data[bufferPosition] & 0xff) == 120) {
            // One Inflater is created on the first compressed sample and reused; the finally block
            // resets it after every attempt.
            if (this.fourth == null) {
                this.fourth = new Inflater();
            }
            ParsableByteArray inflatedBuffer = (ParsableByteArray) this.second;
            Inflater inflater = (Inflater) this.fourth;
            int available = buffer.limit - buffer.position;
            boolean inflated = false;
            if (available > 0) {
                // The output buffer grows to twice the input size when it is smaller, and doubles
                // again whenever inflate fills it; 100 compressed bytes start with room for 200.
                if (inflatedBuffer.data.length < available) {
                    inflatedBuffer.ensureCapacity(available * 2);
                }
                if (inflater == null) {
                    inflater = new Inflater();
                }
                byte[] input = buffer.data;
                int inputOffset = buffer.position;
                inflater.setInput(input, inputOffset, buffer.limit - inputOffset);
                int outputLength = 0;
                try {
                    while (true) {
                        byte[] outputBytes = inflatedBuffer.data;
                        outputLength += inflater.inflate(outputBytes, outputLength, outputBytes.length - outputLength);
                        if (inflater.finished()) {
                            inflatedBuffer.setLimit(outputLength);
                            inflated = true;
                            break;
                        }
                        // Stops without success when a dictionary or more input is needed, since
                        // all the input has already been supplied.
                        if (inflater.needsDictionary() || inflater.needsInput()) {
                            break;
                        }
                        byte[] currentBytes = inflatedBuffer.data;
                        // Growth happens only when the output is exactly full, which is the case
                        // where inflate could not write further.
                        if (outputLength == currentBytes.length) {
                            inflatedBuffer.ensureCapacity(currentBytes.length * 2);
                        }
                    }
                } catch (DataFormatException ignoredException) {
                } finally {
                    inflater.reset();
                }
            }
            // Only a finished inflate replaces first's contents; a failed or partial one leaves
            // the compressed bytes to be parsed as they are.
            if (inflated) {
                ParsableByteArray source = (ParsableByteArray) this.second;
                buffer.reset(source.data, source.limit);
            }
        }
        PgsCueBuilder cueBuilder = (PgsCueBuilder) this.third;
        // The builder is cleared at the start of every call, so no partial cue carries over from
        // an earlier sample.
        cueBuilder.planeWidth = 0;
        cueBuilder.planeHeight = 0;
        cueBuilder.bitmapX = 0;
        cueBuilder.bitmapY = 0;
        cueBuilder.bitmapWidth = 0;
        cueBuilder.bitmapHeight = 0;
        cueBuilder.bitmapData.reset(0);
        cueBuilder.colorsSet = false;
        ArrayList cues = new ArrayList();
        while (true) {
            ParsableByteArray sectionData = (ParsableByteArray) this.first;
            int dataLimit = sectionData.limit;
            // Each section starts with a 3-byte header, a type byte and a 2-byte length, so fewer
            // than 3 bytes left ends the loop.
            if (dataLimit - sectionData.position < 3) {
                break;
            }
            PgsCueBuilder section = (PgsCueBuilder) this.third;
            int sectionType = sectionData.readUnsignedByte();
            int sectionLength = sectionData.readUnsignedShort();
            int nextSectionPosition = sectionData.position + sectionLength;
            Cue cue;
            // A section claiming to run past the data ends parsing: the position jumps to the
            // limit, and the next loop check exits.
            if (nextSectionPosition > dataLimit) {
                sectionData.setPosition(dataLimit);
                cue = null;
            } else {
                // Types 20, 21 and 22 fill the builder, 128 turns what was gathered into a cue,
                // and any other type is skipped by its length.
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20: {
                            // The length must be 2 plus 5 bytes per palette entry; 12 gives 2
                            // entries, while 13 is skipped.
                            if (sectionLength % 5 != 2) {
                                break;
                            }
                            sectionData.skipBytes(2);
                            int[] palette = section.colors;
                            // Palette entries not given in this section stay 0, which is fully
                            // transparent ARGB.
                            Arrays.fill(palette, 0);
                            int entryCount = sectionLength / 5;
                            for (int entry = 0; entry < entryCount; entry++) {
                                int colorId = sectionData.readUnsignedByte();
                                int luma = sectionData.readUnsignedByte();
                                int chromaRed = sectionData.readUnsignedByte();
                                int chromaBlue = sectionData.readUnsignedByte();
                                int alpha = sectionData.readUnsignedByte();
                                double lumaValue = luma;
                                double redOffset = chromaRed - 128;
                                double blueOffset = chromaBlue - 128;
                                // YCbCr palette entry converted to ARGB.
                                palette[colorId] = Util.constrainValue((int) (1.402 * redOffset + lumaValue), 0, 255) << 16 | alpha << 24
                                        | Util.constrainValue((int) (lumaValue - 0.34414 * blueOffset - redOffset * 0.71414), 0, 255) << 8
                                        | Util.constrainValue((int) (blueOffset * 1.772 + lumaValue), 0, 255);
                            }
                            section.colorsSet = true;
                            break;
                        }
                        // Bitmap data may span several sections: the first carries a flag, the
                        // total length and the size, and later ones append to the buffer.
                        case 21: {
                            if (sectionLength < 4) {
                                break;
                            }
                            sectionData.skipBytes(3);
                            // Bit 7 of the flag byte marks the first fragment, which sizes the
                            // buffer afresh.
                            boolean isFirstFragment = (0x80 & sectionData.readUnsignedByte()) != 0;
                            int remaining = sectionLength - 4;
                            ParsableByteArray bitmapData = section.bitmapData;
                            if (isFirstFragment) {
                                // The first fragment needs 7 more bytes: a 3-byte total length,
                                // then 2 bytes each for width and height.
                                if (remaining < 7) {
                                    break;
                                }
                                int totalLength = sectionData.readUnsignedInt24();
                                if (totalLength < 4) {
                                    break;
                                }
                                // The bitmap width and height are passed to createBitmap.
                                section.bitmapWidth = sectionData.readUnsignedShort();
                                section.bitmapHeight = sectionData.readUnsignedShort();
                                // The total counts the 4 size bytes, so the buffer is sized
                                // without them; a total of 1004 gives 1000 bytes.
                                totalLength -= 4;
                                bitmapData.reset(totalLength);
                                remaining -= 7;
                            }
                            int bitmapPosition = bitmapData.position;
                            int bitmapLimit = bitmapData.limit;
                            // Copies no more than the space left in the buffer, so surplus bytes
                            // are left behind and skipped by the setPosition after the switch.
                            if (bitmapPosition < bitmapLimit && remaining > 0) {
                                int bytesToRead = Math.min(remaining, bitmapLimit - bitmapPosition);
                                sectionData.readBytes(bitmapData.data, bitmapPosition, bytesToRead);
                                bitmapData.setPosition(bitmapPosition + bytesToRead);
                            }
                            break;
                        }
                        case 22: {
                            // Needs 19 bytes: the plane width and height that divide the cue
                            // fractions, and the bitmap x and y. The 11 bytes between them are
                            // skipped.
                            if (sectionLength < 19) {
                                break;
                            }
                            section.planeWidth = sectionData.readUnsignedShort();
                            section.planeHeight = sectionData.readUnsignedShort();
                            sectionData.skipBytes(11);
                            section.bitmapX = sectionData.readUnsignedShort();
                            section.bitmapY = sectionData.readUnsignedShort();
                            break;
                        }
                        default:
                            break;
                    }
                    cue = null;
                } else {
                    // A cue is built only when plane size, bitmap size, a palette and a complete
                    // bitmap buffer are all present.
                    int planeWidth = section.planeWidth;
                    ParsableByteArray bitmapData = section.bitmapData;
                    int bitmapLimit;
                    // Position equal to a non-zero limit means every fragment has arrived and
                    // filled the buffer.
                    if (planeWidth != 0 && section.planeHeight != 0 && section.bitmapWidth != 0 && section.bitmapHeight != 0 && (bitmapLimit = bitmapData.limit) != 0 && bitmapData.position == bitmapLimit && section.colorsSet) {
                        bitmapData.setPosition(0);
                        int pixelCount = section.bitmapWidth * section.bitmapHeight;
                        int[] argbPixels = new int[pixelCount];
                        int pixel = 0;
                        // Run-length decoding of palette indices.
                        while (pixel < pixelCount) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            int[] palette = section.colors;
                            // A non-zero byte is a single pixel of that palette index.
                            if (colorIndex != 0) {
                                argbPixels[pixel] = palette[colorIndex];
                                pixel++;
                                continue;
                            }
                            // After a zero byte, a zero switch byte adds no pixels. Otherwise bit
                            // 6 picks a 6-bit or 14-bit run length, and bit 7 picks a following
                            // color byte over palette entry 0. Bytes 0xC1, 0x00, 0x05 give 256
                            // pixels of color 5.
                            int switchBits = bitmapData.readUnsignedByte();
                            if (switchBits != 0) {
                                int runLength = (switchBits & 0x40) == 0 ? switchBits & 0x3f : (switchBits & 0x3f) << 8 | bitmapData.readUnsignedByte();
                                int runColor = (switchBits & 0x80) == 0 ? palette[0] : palette[bitmapData.readUnsignedByte()];
                                int runEnd = runLength + pixel;
                                // A run ending beyond the pixel array makes Arrays.fill throw.
                                Arrays.fill(argbPixels, pixel, runEnd, runColor);
                                pixel = runEnd;
                            }
                        }
                        // The palette colors are ARGB, matching the ARGB_8888 config.
                        Bitmap bitmap = Bitmap.createBitmap(argbPixels, section.bitmapWidth, section.bitmapHeight, Bitmap.Config.ARGB_8888);
                        float bitmapX = section.bitmapX;
                        float planeWidthValue = section.planeWidth;
                        float bitmapY = section.bitmapY;
                        float planeHeightValue = section.planeHeight;
                        float widthFraction = section.bitmapWidth / planeWidthValue;
                        float heightFraction = section.bitmapHeight / planeHeightValue;
                        cue = new Cue(null, null, null, bitmap, bitmapY / planeHeightValue, 0, 0, bitmapX / planeWidthValue, 0, Integer.MIN_VALUE,
                                -Float.MAX_VALUE, widthFraction, heightFraction, false, Color.BLACK, Integer.MIN_VALUE, 0.0F);
                    } else {
                        cue = null;
                    }
                    // The builder is cleared after every end section, whether or not a cue was
                    // made.
                    section.planeWidth = 0;
                    section.planeHeight = 0;
                    section.bitmapX = 0;
                    section.bitmapY = 0;
                    section.bitmapWidth = 0;
                    section.bitmapHeight = 0;
                    bitmapData.reset(0);
                    section.colorsSet = false;
                }
                // Jumps to the section end whatever the handler read, so short or skipped sections
                // don't shift the ones after them.
                sectionData.setPosition(nextSectionPosition);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Every cue from this sample is delivered in one call, with an empty list when none was
        // built.
        output.accept(new CuesWithTiming(cues, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Connects one output edge to its consumer on the main thread: when the edge's surface future
     * completes, a ChainingFuture with the SurfaceOutput built here goes on, and a callback on
     * this holder gets its outcome on the main thread.
     */
    public final void linkConsumer(SurfaceEdge source, Map.Entry entry) {
        SurfaceEdge target = (SurfaceEdge) entry.getValue();
        Size size = source.streamSpec.resolution;
        int outputFormat = ((OutConfig) entry.getKey()).format;
        Rect rect = ((OutConfig) entry.getKey()).cropRect;
        int rotationDegrees = ((OutConfig) entry.getKey()).rotationDegrees;
        boolean mirroring = ((OutConfig) entry.getKey()).mirroring;
        // The camera is passed only when the source edge has a camera transform; otherwise the
        // output gets null.
        CameraInternal camera = source.hasCameraTransform ? (CameraInternal) this.second : null;
        target.getClass();
        Threads.checkMainThread();
        target.checkNotClosed();
        // hasConsumer is set right after this check, so a second link of the same edge fails.
        Checks.checkState("Consumer can only be linked once.", !target.hasConsumer);
        target.hasConsumer = true;
        SettableSurface connection = target.settableSurface;
        // The surface future is fetched before the output is built and is the future the chain
        // listens to.
        ListenableFuture surfaceFuture = connection.getSurface();
        SurfaceOutput transform = new SurfaceOutput(target, connection, outputFormat, size, rect, rotationDegrees, mirroring, camera);
        MainThreadExecutor executor = CameraExecutors.mainThreadExecutor();
        ChainingFuture chainedFuture = new ChainingFuture(transform, surfaceFuture);
        surfaceFuture.addListener(chainedFuture, executor);
        SurfaceOutputCallback callback = new SurfaceOutputCallback(this, 7);
        MainThreadExecutor callbackExecutor = CameraExecutors.mainThreadExecutor();
        chainedFuture.addListener(new CallbackListener(chainedFuture, callback), callbackExecutor);
    }

    /**
     * Clears every slot nulled by removeActiveFragment; removeAll on the values view removes those
     * entries from the map itself.
     */
    public final void removeNullEntries() {
        ((HashMap) this.second).values().removeAll(Collections.singleton(null));
    }

    /**
     * Maps a child's window and period onto the composite's and rebuilds a dispatcher only when
     * either value changes, so a run of events for one period reuses both. False means the period
     * could not be mapped, and callers then drop the event; a null period stays null.
     */
    public final boolean updateMediaPeriodState(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId childPeriodId;
        if (mediaPeriodId != null) {
            childPeriodId = ((CompositeMediaSource) this.fourth).getMediaPeriodIdForChildMediaPeriodId(this.first, mediaPeriodId);
            if (childPeriodId == null) {
                return false;
            }
        } else {
            childPeriodId = null;
        }
        int childWindowIndex = ((CompositeMediaSource) this.fourth).getWindowIndexForChildWindowIndex(windowIndex, this.first);
        MediaSourceEventDispatcher mediaSourceDispatcher = (MediaSourceEventDispatcher) this.second;
        // Util.areEqual handles a null period on either side.
        if (mediaSourceDispatcher.windowIndex != childWindowIndex || !Util.areEqual(mediaSourceDispatcher.mediaPeriodId, childPeriodId)) {
            CompositeMediaSource mediaSource = (CompositeMediaSource) this.fourth;
            this.second = new MediaSourceEventDispatcher(mediaSource.eventDispatcher.listeners, childWindowIndex, childPeriodId);
        }
        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.third;
        if (drmDispatcher.windowIndex != childWindowIndex || !Util.areEqual(drmDispatcher.mediaPeriodId, childPeriodId)) {
            CompositeMediaSource mediaSource = (CompositeMediaSource) this.fourth;
            this.third = new DrmEventDispatcher(mediaSource.drmEventDispatcher.listeners, childWindowIndex, childPeriodId);
        }
        return true;
    }

    /**
     * Returns the same object when neither time changes, so a copy is made only when the composite
     * shifts child media times.
     */
    public final MediaLoadData translateEventTimes(MediaLoadData mediaLoadData, MediaPeriodId mediaPeriodId) {
        long startTime = ((CompositeMediaSource) this.fourth).getMediaTimeForChildMediaTime(this.first, mediaLoadData.mediaStartTimeMs);
        CompositeMediaSource mediaSource = (CompositeMediaSource) this.fourth;
        Object childId = this.first;
        long originalEndTime = mediaLoadData.mediaEndTimeMs;
        long endTime = mediaSource.getMediaTimeForChildMediaTime(childId, originalEndTime);
        // Every field but the two times is copied unchanged.
        return (startTime == mediaLoadData.mediaStartTimeMs && endTime == originalEndTime) ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, startTime, endTime);
    }

    /**
     * Like every event method below, the event is forwarded only when updateMediaPeriodState maps
     * it, so the dispatcher used already has the composite's window and period.
     */
    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmSessionManagerError(error);
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmSessionReleased();
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysLoaded();
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysRemoved();
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysRestored();
        }
    }

    /**
     * Load events go through the media source dispatcher in second, with their media times
     * translated to the composite's timeline.
     */
    @Override
    public final void forwardLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).loadStarted(translateEventTimes(mediaLoadData, mediaPeriodId));
        }
    }

    @Override
    public final void forwardLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).loadCanceled(translateEventTimes(mediaLoadData, mediaPeriodId));
        }
    }

    @Override
    public final void forwardLoadRetry(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).loadRetry(loadEventInfo, translateEventTimes(mediaLoadData, mediaPeriodId));
        }
    }

    @Override
    public final void forwardLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).loadError(loadEventInfo, translateEventTimes(mediaLoadData, mediaPeriodId), error, wasCanceled);
        }
    }

    @Override
    public final void forwardLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).loadCompleted(loadEventInfo, translateEventTimes(mediaLoadData, mediaPeriodId));
        }
    }

    @Override
    public final void forwardDataRecovered(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((MediaSourceEventDispatcher) this.second).dataRecovered(loadEventInfo, translateEventTimes(mediaLoadData, mediaPeriodId));
        }
    }

    /**
     * Retry counts go to the DRM dispatcher in third, not the media source dispatcher.
     */
    @Override
    public final void onRetryCountUpdated(int windowIndex, MediaPeriodId mediaPeriodId, int retryCount) {
        if (updateMediaPeriodState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).retryCountUpdated(retryCount);
        }
    }

    /**
     * Only cancellation is reported through the completer's setException with the description in
     * the message. Every other error becomes set(null), and the error itself is not passed on.
     */
    @Override
    public final void onFailure(Throwable error) {
        if (error instanceof CancellationException) {
            // setException returns whether it settled the completer, and the check fails if the
            // completer was already settled.
            Checks.checkState(null,
                    ((Completer) this.third)
                    .setException(new RequestCancelledException((String) this.first + " cancelled.",
                    error)));
        } else {
            ((Completer) this.third).set(null);
        }
    }

    /**
     * Completes third from the second future rather than from result.
     */
    @Override
    public final void onSuccess(Object result) {
        Futures.propagate(true, (ListenableFuture) this.second, (Completer) this.third, CameraExecutors.directExecutor());
    }

    /**
     * Has no effect for any kind.
     */
    @Override
    public final void release() {}

    @Override
    public final int getTypeCode() {
        return 2;
    }

    /**
     * Never below 1: a missing value or a value under 1 reports 1.
     */
    @Override
    public final float getMaxZoomRatio() {
        Float maxZoom = (Float) ((CameraCharacteristicsCompat) this.first).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        return Math.max(maxZoom.floatValue(), 1.0f);
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    /**
     * Completes the pending zoom request only when a result's crop region equals the region set
     * last; results for older regions, or with no request, are ignored.
     */
    @Override
    public final void onCaptureResult(TotalCaptureResult captureResult) {
        if (this.third != null) {
            CaptureRequest request = captureResult.getRequest();
            Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            // A null fourth, as after resetState, means no region is awaited.
            if (this.fourth == null || !((Rect) this.fourth).equals(rect)) {
                return;
            }
            ((Completer) this.third).set(null);
            this.third = null;
            this.fourth = null;
        }
    }

    /**
     * Adds the crop to each request while second holds one; after resetState nothing is added.
     */
    @Override
    public final void applyCropRegion(CaptureOptionsBuilder captureConfigBuilder) {
        Rect rect = (Rect) this.second;
        if (rect != null) {
            captureConfigBuilder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    /**
     * Only kind 7 clears its exclusion maps and choice cache, keeping the Random; every other kind
     * ignores the call.
     */
    @Override
    public final void reset() {
        switch (this.kind) {
            case 7:
                ((Map) this.first).clear();
                ((Map) this.second).clear();
                ((Map) this.third).clear();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 17 wraps a first attempt and may retry it with a token; every other kind, in practice
     * kind 18, checks a retried call and refreshes the token once if it was rejected.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 17: {
                RecaptchaAction action = (RecaptchaAction) this.second;
                FirebaseAuth auth = (FirebaseAuth) this.third;
                String tenantId = (String) this.first;
                Continuation continuation = (Continuation) this.fourth;
                Task resultTask;
                // A success passes the result on as a new completed task.
                if (task.isSuccessful()) {
                    resultTask = Tasks.forResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    // When zzaei.zzd returns true for the exception, the call is retried with a
                    // token fetched through the auth object's helper.
                    if (zzaei.zzd(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper",
                                    "Falling back to recaptcha enterprise flow for action "
                                    .concat(String.valueOf(action)));
                        }
                        // Creates and installs a helper when auth has none, under auth's monitor,
                        // then reads it back through getRecaptchaHelper.
                        if (auth.getRecaptchaHelper() == null) {
                            RecaptchaHelper newHelper = new RecaptchaHelper(auth.appKey, auth);
                            synchronized (auth) {
                                auth.recaptchaHelper = newHelper;
                            }
                        }
                        RecaptchaHelper recaptchaHelper = auth.getRecaptchaHelper();
                        Task tokenTask = recaptchaHelper.fetchToken(tenantId, Boolean.FALSE, action);
                        // The kind 18 holder runs after the retried call, so a token rejected
                        // there is fetched once more, and no further retry follows.
                        TaggedHolder retry = new TaggedHolder(recaptchaHelper, continuation, action, tenantId);
                        resultTask = tokenTask.continueWithTask(continuation).continueWithTask(retry);
                    } else {
                        Log.e("RecaptchaCallWrapper",
                                "Initial task failed for action " + action + " with exception - " + exception.getMessage());
                        // Any other failure is passed on unchanged as a failed task, after an
                        // error log.
                        resultTask = Tasks.forException(exception);
                    }
                }
                return resultTask;
            }
            default:
                // A successful task, or a failure that zzaei.zzc doesn't match, is returned as it
                // is.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    if (zzaei.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper",
                                    "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                                    + (String) this.first);
                        }
                        // Fetches with Boolean.TRUE where the first attempt passed FALSE, then
                        // reruns the continuation in fourth on the new token.
                        task = ((RecaptchaHelper) this.second).fetchToken((String) this.first, Boolean.TRUE, (RecaptchaAction) this.third)
                                .continueWithTask((Continuation) this.fourth);
                    }
                }
                return task;
        }
    }

    /**
     * A null handler is passed on as null rather than wrapped. A task queue selects the messenger's
     * setMessageHandler with the queue over the one without.
     */
    public void setMessageHandler(MessageHandler handler) {
        // The messenger sees the handler under the channel name in first.
        TaskQueue taskQueue = (TaskQueue) this.fourth;
        if (taskQueue != null) {
            ((BinaryMessenger) this.second).setMessageHandler((String) this.first, handler != null ? new IncomingMessageHandler(this, handler) : null, taskQueue);
        } else {
            ((BinaryMessenger) this.second).setMessageHandler((String) this.first, handler != null ? new IncomingMessageHandler(this, handler) : null);
        }
    }

    /**
     * Encodes with the codec in third before sending; a null callback means no reply handler is
     * passed.
     */
    public void send(Object message, Reply callback) {
        ((BinaryMessenger) this.second).send((String) this.first, ((MessageCodec) this.third).encodeMessage(message), callback == null ? null : new IncomingReplyHandler(this, callback));
    }

    /**
     * Forwards to the FlutterJNI in second, which only the kind 20 constructor sets.
     */
    public void dispatchSemanticsAction(int id, AccessibilityBridge.Action action) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(id, action);
    }

    public void dispatchSemanticsActionWithArgs(int id, AccessibilityBridge.Action action, Serializable args) {
        ((FlutterJNI) this.second).dispatchSemanticsAction(id, action, args);
    }
}
