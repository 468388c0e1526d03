/*
 * Wraps one delegate object and exposes it through many unrelated callback interfaces; the
 * constructor chosen decides what the delegate is, and each method casts it to the one type it
 * needs. Keyset methods add keys with fresh random ids and pick a primary key on a shared keyset
 * builder. Platform methods drive haptics, clicks, the clipboard and system bar flags for a
 * plugin's activity. Other methods finish media period preparation, back off token refresh
 * retries, set up a capture config bundle and read big-endian integers from a buffer. A method
 * only works on an adapter built with its matching delegate.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;

import app.api.ApiResult;
import app.auth.NetworkFailure;
import app.barcode.BarcodeModules;
import app.camera.TargetOptions;
import app.capture.CaptureTarget;
import app.check.Checks;
import app.clock.ClockListener;
import app.clock.ClockState;
import app.common.TrackGroup;
import app.concurrent.CompleterBinder;
import app.concurrent.ResultCompleter;
import app.connection.ConnectionOutcome;
import app.crypto.CipherProvider;
import app.crypto.EngineSource;
import app.dispatch.ListenerEntry;
import app.encoding.EncoderConfig;
import app.encoding.JsonStreamEncoder;
import app.events.EventListener;
import app.font.StyleInfo;
import app.fragment.FragmentItem;
import app.fragment.FragmentRegistry;
import app.fragment.LaunchRecord;
import app.future.CombinedFuture;
import app.json.JsonFailure;
import app.keys.KeyFactories;
import app.keys.KeyHandle;
import app.keyset.KeyEntry;
import app.keyset.KeyMaterial;
import app.keyset.KeyState;
import app.keyset.KeyTemplateProto;
import app.keyset.KeysetBuilder;
import app.keyset.KeysetProto;
import app.keyset.PrefixType;
import app.logging.TagLogger;
import app.messaging.JsonCodecs;
import app.messaging.MessageChannelHost;
import app.model.DataNode;
import app.platform.ClipboardFormat;
import app.platform.HapticFeedbackType;
import app.platform.OverlayMode;
import app.platform.SoundEffectType;
import app.platform.SystemUiMode;
import app.playback.MergingPeriod;
import app.playback.SampleWrapper;
import app.player.PlaybackController;
import app.quirk.QuirkEntry;
import app.random.RandomIds;
import app.reflect.InstanceFactory;
import app.result.ActivityOutcome;
import app.result.OutcomeCallback;
import app.serial.Writable;
import app.services.ServiceApis;
import app.source.LoadCallback;
import app.source.LoadableSource;
import app.source.TrackGroupSet;
import app.state.TaggedHolder;
import app.token.RefreshScheduler;
import app.token.TokenRefreshCoordinator;
import app.token.TokenResult;
import app.typeface.StyleExtractor;
import app.webkit.BoundaryCaster;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqa;
import com.google.android.gms.internal.mlkit_vision_barcode.zztm;
import com.google.android.gms.internal.mlkit_vision_barcode.zztw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzua;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

import io.flutter.plugin.platform.PlatformPlugin;

import j$.util.DesugarCollections;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Each interface method ignores every role but its own, so one instance serves just one role,
 * fixed by the constructor that built it.
 */
public final class ObjectAdapter implements
    ProviderFactory,
    CompleterBinder,
    StyleExtractor,
    OutcomeCallback,
    ClockListener,
    LoadCallback,
    Writable,
    BaseGmsClient.ConnectionProgressReportCallbacks,
    SuccessContinuation,
    CipherProvider,
    OnFailureListener,
    OnSuccessListener,
    InstanceFactory,
    zztw {

    /**
     * The only state in the adapter, and every method reads its role from it. Each method casts it
     * without checking, so calling a method meant for a different delegate type throws
     * ClassCastException.
     */
    public Object delegate;

    public ObjectAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public ObjectAdapter(int type) {
        // 13 gives a listener list and 15 gives a null delegate. Any other value goes through init
        // with a new MutableOptionsBundle.
        switch (type) {
            case 13:
                delegate = new CopyOnWriteArrayList<>();
                break;
            case 15:
                delegate = null;
                break;
            default:
                init(MutableOptionsBundle.create());
                break;
        }
    }

    /**
     * Takes the caller's bundle itself and edits it in place through init.
     */
    public ObjectAdapter(MutableOptionsBundle config) {
        init(config);
    }

    /**
     * Leaves the bundle with TARGET_CLASS set to CaptureTarget and some TARGET_NAME present. A
     * target class that is already set must be CaptureTarget, or an IllegalArgumentException is
     * thrown before anything is written.
     */
    private void init(MutableOptionsBundle config) {
        this.delegate = config;
        Class<?> oldConfigClass = null;
        try {
            oldConfigClass = (Class<?>) config.retrieveOption(TargetOptions.TARGET_CLASS);
        } catch (IllegalArgumentException e) {
            // Option didn't exist
        }
        // A missing option leaves oldConfigClass null, so it passes this check the same as a
        // matching class.
        if (oldConfigClass != null && !oldConfigClass.equals(CaptureTarget.class)) {
            throw new IllegalArgumentException(
                    "Invalid target class configuration for "
                            + this
                            + ": "
                            + oldConfigClass
            );
        }

        ((MutableOptionsBundle) delegate)
                .insertOption(TargetOptions.TARGET_CLASS, CaptureTarget.class);

        // Ensure a target name is always set
        MutableConfig mutableConfig = ((MutableOptionsBundle) delegate);
        Config.Option optionId = TargetOptions.TARGET_NAME;

        Object id = null;
        try {
            id = mutableConfig.retrieveOption(optionId);
        } catch (IllegalArgumentException e) {
            // Option didn't exist
        }

        // A name that is already there is kept. Otherwise one like CaptureTarget's canonical name,
        // then "-", then a random UUID is added, so two bundles built this way get different
        // names.
        if (id == null) {
            String name = CaptureTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptionsBundle) delegate).insertOption(TargetOptions.TARGET_NAME, name);
        }
    }

    public ObjectAdapter(ServiceAdapter adapter) {
        QuirkEntry entry = (QuirkEntry) adapter.getOption(QuirkEntry.class);
        // The delegate is null when the adapter has no QuirkEntry option.
        this.delegate = entry == null ? null : entry.value;
    }

    public ObjectAdapter(MessageChannelHost messenger) {
        // The delegate pairs the messenger with the "flutter/keyevent" channel name and the shared
        // JSON codec.
        this.delegate = new TaggedHolder(messenger, "flutter/keyevent", JsonCodecs.instance);
    }

    public ObjectAdapter(TaskCompletionSource taskCompletionSource) {
        this.delegate = taskCompletionSource;
    }

    /**
     * The caller's buffer is switched to big-endian byte order, and it stays that way, so
     * readUnsignedInt reads the most significant byte first.
     */
    public ObjectAdapter(ByteBuffer buffer) {
        this.delegate = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The delegate must be a Type. For a parameterized type such as EnumSet<Color>, the first type
     * argument Color.class gives an empty EnumSet of that enum.
     */
    @Override
    public Object createEnumSet() {
        Type type = (Type) this.delegate;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        // Reached for a raw EnumSet class, or when the first argument is not a plain Class, such
        // as a wildcard or type variable.
        throw new JsonFailure("Invalid EnumSet type: " + type.toString());
    }

    public void performHaptic(HapticFeedbackType feedbackType) {
        // Every feedback type is played on the activity window's decor view, so the plugin's
        // activity must be attached.
        View view = ((PlatformPlugin) this.delegate).activity.getWindow().getDecorView();
        // Other types do nothing.
        switch (feedbackType) {
            case STANDARD:
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                break;
            case LIGHT_IMPACT:
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                break;
            case MEDIUM_IMPACT:
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
            case HEAVY_IMPACT:
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                break;
            case SELECTION_CLICK:
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                break;
        }
    }

    @Override
    public String[] getSupportedFeatures2() {
        // Forwards straight to the boundary factory held as delegate.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * The argument is not used. The delegate period passes itself to its own callback to ask for
     * more loading.
     */
    @Override
    public void registerCallback(LoadableSource callback) {
        MergingPeriod period = (MergingPeriod) this.delegate;
        period.callback.requestContinueLoading(period);
    }

    /**
     * A status code of 0 asks the client for its remote service with a null first argument and the
     * client's own scopes.
     */
    @Override
    public void d(ConnectionOutcome connectionResult) {
        if (connectionResult.statusCode == 0) {
            BaseGmsClient client = (BaseGmsClient) this.delegate;
            client.getRemoteService(null, client.getScopes());
        } else if (BaseGmsClient.zzc((BaseGmsClient) this.delegate) != null) {
            OnConnectionFailedListener listener = (OnConnectionFailedListener) ((ServiceAdapter) BaseGmsClient.zzc((BaseGmsClient) this.delegate)).target;
            listener.onConnectionFailed(connectionResult);
        }
    }

    /**
     * This method and isFlagSet read only the style passed in, never the delegate.
     */
    @Override
    public int getIndex(Object style) {
        return ((StyleInfo) style).index;
    }

    @Override
    public boolean isFlagSet(Object style) {
        return ((StyleInfo) style).flag;
    }

    @Override
    public Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Asks the engine source for the given transformation and passes null as its second
        // argument. Lookup failures come back as the declared checked exceptions.
        return ((EngineSource) this.delegate).getInstance(transformation, null);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The raw statics object from the factory is passed through BoundaryCaster to get the
        // typed interface, and getWebkitToCompatConverter below does the same.
        return (StaticsBoundaryInterface) BoundaryCaster.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryCaster.cast(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    /**
     * This method is synchronized, like the other keyset methods, so no other call on this adapter
     * can add the same id between the id check in generateKeyId and the write here.
     */
    public synchronized void addKey(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        KeyEntry k = createKeyFromTemplate(keyTemplate);
        KeysetBuilder builder = (KeysetBuilder) this.delegate;
        // copyOnWrite comes before each write to builder.instance, as protobuf-lite builders need,
        // so a message already built from this builder is not changed.
        builder.copyOnWrite();
        KeysetProto.addKey(builder.instance, k);
    }

    /**
     * Builds a keyset entry with a fresh id and ENABLED status. The id is drawn before the prefix
     * type is checked, so an UNKNOWN_PREFIX call still does one random draw before it throws.
     */
    public synchronized KeyEntry createKey(KeyMaterial newKeyData, PrefixType newKeyOutputPrefixType) throws GeneralSecurityException {
        int newKeyId = generateKeyId();
        if (newKeyOutputPrefixType == PrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }

        // Each of the four setters below comes after its own copyOnWrite call, which keeps each
        // write on a mutable copy inside the builder.
        GeneratedMessageLite.Builder keyBuilder = KeyEntry.newBuilder();
        keyBuilder.copyOnWrite();
        KeyEntry.setKeyData((KeyEntry) keyBuilder.instance, newKeyData);
        keyBuilder.copyOnWrite();
        KeyEntry.setKeyId((KeyEntry) keyBuilder.instance, newKeyId);
        keyBuilder.copyOnWrite();
        KeyEntry.setStatus((KeyEntry) keyBuilder.instance, KeyState.ENABLED);
        keyBuilder.copyOnWrite();
        KeyEntry.setPrefixType((KeyEntry) keyBuilder.instance, newKeyOutputPrefixType);
        return (KeyEntry) keyBuilder.build();
    }

    /**
     * Attaches the completer only once. A second call finds completer non-null, so checkState gets
     * false. The returned label includes this adapter's toString.
     */
    @Override
    public String setResult2(ResultCompleter completer) {
        Checks.checkState("The result can only set once!", ((CombinedFuture) this.delegate).completer == null);
        ((CombinedFuture) this.delegate).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * The delegate supplies the encoder maps, fallback and null-skipping setting. finish() and
     * then flush() push out all of the encoded text before returning, while the writer stays open.
     */
    public void writeTo(DataNode jsonElement, Writer writer) throws IOException {
        EncoderConfig adapterFactory = (EncoderConfig) this.delegate;
        JsonStreamEncoder jsonWriter = new JsonStreamEncoder(writer, adapterFactory.encoders, adapterFactory.valueWriters, adapterFactory.fallback, adapterFactory.skipNulls);
        jsonWriter.add(jsonElement);
        jsonWriter.finish();
        jsonWriter.output.flush();
    }

    /**
     * Returns the first clip item's text, or text coerced from a content URI. Null comes back when
     * there is no clip, when a non-plain format is asked for, or when the item has neither text
     * nor a content URI.
     */
    public CharSequence getClipboardText(ClipboardFormat clipboardFormat) {
        Activity activity = ((PlatformPlugin) this.delegate).activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        CharSequence clipboardContent = null;
        // With no primary clip the method falls through and returns the still-null
        // clipboardContent.
        if (clipboard.hasPrimaryClip()) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip == null) {
                    return null;
                }
                // Only coerce the content to plain text if that was requested by the app.
                if (clipboardFormat == null || clipboardFormat == ClipboardFormat.PLAIN_TEXT) {
                    // Only item 0 is read. Any later items in the clip are ignored.
                    ClipData.Item firstItem = clip.getItemAt(0);
                    // First, try to return the text
                    CharSequence itemContent = firstItem.getText();
                    if (itemContent != null) {
                        return itemContent;
                    } else {
                        // Then, try to find content in the URI field
                        Uri clipboardUri = firstItem.getUri();
                        // Content wasn't found anywhere.
                        if (clipboardUri == null) {
                            Log.w(
                                "PlatformPlugin",
                                "Clipboard item contained no textual content nor a URI to retrieve it from."
                            );
                            return null;
                        }
                        // We only support URIs with the 'content' scheme for opening content URIs.
                        String scheme = clipboardUri.getScheme();
                        // Only the content scheme goes further. For example, a file or http URI is
                        // logged and turned into null.
                        if (!scheme.equals("content")) {
                            Log.w(
                                "PlatformPlugin",
                                "Clipboard item contains a Uri with scheme '"
                                    + scheme
                                    + "' that is unhandled."
                            );
                            return null;
                        }
                        // Attempt to interpret the content URI
                        ContentResolver resolver = activity.getContentResolver();
                        AssetFileDescriptor descriptor =
                            resolver.openTypedAssetFileDescriptor(clipboardUri, "text/*", null);
                        // For now, fall back to coercing the item to text.
                        clipboardContent = firstItem.coerceToText(activity);
                        // The descriptor is only opened and closed here, and the text itself comes
                        // from coerceToText above. A failed close is logged and the coerced text
                        // is still returned.
                        try {
                            // We're done with the descriptor for now
                            if (descriptor != null) {
                                descriptor.close();
                            }
                        } catch (IOException closeException) {
                            Log.w(
                                "PlatformPlugin",
                                "Failed to close AssetFileDescriptor while trying to read text from URI.",
                                closeException
                            );
                        }
                    }
                } else {
                    return null;
                }
            } catch (FileNotFoundException ex) {
                Log.w(
                    "PlatformPlugin",
                    "Clipboard text was unable to be received from content URI."
                );
            } catch (SecurityException ex) {
                // A missing read permission is logged with the exception details, and the method
                // returns whatever was gathered so far, which is null here.
                Log.w(
                    "PlatformPlugin",
                    "Attempted to get clipboard data that requires additional permission(s).\n"
                        + "See the exception details for which permission(s) are required, and consider "
                        + "adding them to your Android Manifest as described in:\n"
                        + "https://developer.android.com/guide/topics/permissions/overview",
                    ex
                );
            } catch (IOException ex) {
                Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.", ex);
            }
        }
        return clipboardContent;
    }

    /**
     * Builds the keyset as it stands now and wraps it in a handle. Later changes to the builder do
     * not change a handle returned earlier.
     */
    public synchronized KeyHandle getKeysetInfo() throws GeneralSecurityException {
        return KeyHandle.fromKeyset(((KeysetBuilder) this.delegate).build());
    }

    /**
     * A linear scan over every key, returning true at the first matching id. With an empty keyset
     * it returns false.
     */
    public synchronized boolean hasKeyId(int keyId) {
        for (Object item : DesugarCollections.unmodifiableList(((KeysetBuilder) this.delegate).instance.getKeyList())) {
            KeyEntry key = (KeyEntry) item;
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        ActivityOutcome result = (ActivityOutcome) activityResult;
        // Pending launches are answered first in, first out, so each result goes to the oldest
        // outstanding launch. An empty queue logs a warning, and the result is dropped.
        LaunchRecord launch = (LaunchRecord) ((FragmentRegistry) this.delegate).pendingLaunches.pollFirst();
        if (launch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        FragmentRegistry fm = (FragmentRegistry) this.delegate;
        String who = launch.who;
        // The fragment is looked up by the launch's saved who string, so a fragment removed since
        // the launch gets only a warning.
        FragmentItem f = fm.store.findFragmentDeep(who);
        if (f == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
        } else {
            // The request code comes from the launch record, and the result code and data come
            // from the activity result.
            f.deliverResult(launch.requestCode, result.resultCode, result.data);
        }
    }

    /**
     * Only NetworkFailure triggers a retry. Any other exception is ignored, and no refresh is
     * scheduled.
     */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof NetworkFailure) {
            TagLogger logger = RefreshScheduler.logger;
            logger.log("Failure to refresh token; scheduling refresh after failure");
            RefreshScheduler scheduler = ((TokenRefreshCoordinator) this.delegate).scheduler;
            int delay = (int) scheduler.delaySeconds;
            // Doubles the delay along 30, 60, 120, 240, 480 and 960 seconds, then stays at 960.
            // Any other value, such as an initial 0, restarts at 30. For example, 240 becomes 480,
            // so the refresh runs 480000 ms from now.
            scheduler.delaySeconds = delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480
                    ? 2L * scheduler.delaySeconds
                    : delay == 960 ? 960L : 30L;
            // The seconds are turned into milliseconds once for the logged due time and again for
            // the handler delay, so both use the same value.
            scheduler.nextRefreshTimeMillis = System.currentTimeMillis() + (scheduler.delaySeconds * 1000L);
            logger.log("Scheduling refresh for " + scheduler.nextRefreshTimeMillis);
            scheduler.handler.postDelayed(scheduler.refreshTask, scheduler.delaySeconds * 1000L);
        }
    }

    /**
     * The result must be a String token. It completes the delegate task with a TokenResult whose
     * other two fields are null, and a task completed twice would reject the second result.
     */
    @Override
    public void onSuccess(Object result) {
        String token = (String) result;
        ((TaskCompletionSource) this.delegate).setResult(new TokenResult(token, null, null));
    }

    /**
     * Makes new key material from the template and reuses the template's prefix type. The key is
     * not added to the keyset here.
     */
    public synchronized KeyEntry createKeyFromTemplate(KeyTemplateProto keyTemplate) throws GeneralSecurityException {
        return createKey(KeyFactories.newKeyData(keyTemplate), keyTemplate.getPrefixType());
    }

    /**
     * Draws random ints until one is not already used in the keyset. With an empty keyset the
     * first draw is always accepted.
     */
    public synchronized int generateKeyId() {
        int keyId = 0;
        do {
            keyId = RandomIds.nextInt();
        } while (hasKeyId(keyId));
        return keyId;
    }

    /**
     * Compares listeners by identity, not equals, and removes every matching entry, not only the
     * first. Removing during the loop is allowed because a CopyOnWriteArrayList iterates over a
     * snapshot.
     */
    public void removeListener(EventListener callback) {
        CopyOnWriteArrayList<ListenerEntry> callbacks = (CopyOnWriteArrayList<ListenerEntry>) this.delegate;
        for (ListenerEntry entry : callbacks) {
            if (entry.listener == callback) {
                // The entry is flagged before removal, so code still holding this entry from an
                // earlier snapshot can see it is released.
                entry.released = true;
                callbacks.remove(entry);
            }
        }
    }

    public void updateTimestamp() {
        long timestampUs;
        // hasTime and timeUs are read under the same lock, so they come from the same update.
        synchronized (ClockState.lock) {
            // Falls back to the "time unset" marker when no time is known.
            timestampUs = ClockState.hasTime ? ClockState.timeUs : -9223372036854775807L;
        }
        PlaybackController player = (PlaybackController) this.delegate;
        player.clockTimeUs = timestampUs;
        // The new clock time is stored before refresh(true), so the refresh sees it.
        player.refresh(true);
    }

    /**
     * Each child period calls this once when it is ready. Only the call that brings pendingCount
     * down to 0 or below merges the track groups and reports the period as prepared.
     */
    public void onPeriodPrepared() {
        MergingPeriod period = (MergingPeriod) this.delegate;
        if (--period.pendingCount > 0) {
            return;
        }
        SampleWrapper[] wrappers = period.wrappers;
        // The first pass only adds up group counts to size the array. For example, wrappers with 2
        // and 3 groups give an array of 5, filled at 0 to 1 and then 2 to 4.
        int totalGroups = 0;
        for (SampleWrapper wrapper : wrappers) {
            wrapper.checkPrepared();
            totalGroups += wrapper.trackGroups.length;
        }
        TrackGroup[] groups = new TrackGroup[totalGroups];
        int groupIndex = 0;
        // The groups are copied in wrapper order, and within each wrapper in its own order.
        // checkPrepared runs before each read of trackGroups.
        for (SampleWrapper wrapper : wrappers) {
            wrapper.checkPrepared();
            int groupCount = wrapper.trackGroups.length;
            int i = 0;
            while (i < groupCount) {
                wrapper.checkPrepared();
                groups[groupIndex] = wrapper.trackGroups.get(i);
                i++;
                groupIndex++;
            }
        }
        // The merged set is stored before onPrepared is called, so the callback can already read
        // it.
        period.trackGroupSet = new TrackGroupSet(groups);
        period.callback.onPrepared(period);
    }

    public void performSystemClick(SoundEffectType soundEffectType) {
        PlatformPlugin platformPlugin = (PlatformPlugin) this.delegate;
        // Only CLICK plays a sound. Every other type is ignored.
        if (soundEffectType == SoundEffectType.CLICK) {
            platformPlugin.activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    @Override
    public Task then(Object input) {
        // ServiceApis.api is read into a local variable, and the result depends only on the
        // delegate reference.
        Api api = ServiceApis.api;
        AtomicReference reference = (AtomicReference) this.delegate;
        // The input is ignored. An empty reference fails the task with an exception carrying
        // Status.RESULT_INTERNAL_ERROR.
        return (reference.get() != null) ? Tasks.forResult((ApiResult) reference.get()) : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    /**
     * Moves the position by offset bytes, and a negative offset moves it back. ByteBuffer.position
     * throws IllegalArgumentException if the new position is negative or past the limit.
     */
    public void skipBytes(int offset) {
        ((ByteBuffer) this.delegate).position(((ByteBuffer) this.delegate).position() + offset);
    }

    /**
     * Reads 4 bytes big-endian and moves the position on by 4. Masking to a long keeps the value
     * unsigned, so bytes FF FF FF FE give 4294967294 instead of -2.
     */
    public long readUnsignedInt() {
        return ((ByteBuffer) this.delegate).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Only the first key with a matching id is looked at. If it is not ENABLED the method throws,
     * and if no key matches it also throws, leaving the primary id as it was in both cases.
     */
    public synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        boolean found = false;
        for (int i = 0; i < ((KeysetBuilder) this.delegate).instance.getKeyCount(); i++) {
            KeyEntry key = ((KeysetBuilder) this.delegate).instance.getKey(i);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyState.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                KeysetBuilder builder = (KeysetBuilder) this.delegate;
                builder.copyOnWrite();
                KeysetProto.setPrimaryKeyId(builder.instance, keyId);
                found = true;
                break;
            }
        }
        if (!found) {
            throw new GeneralSecurityException("key not found: " + keyId);
        }
    }

    /**
     * Starts with every bar hidden and removes flags for each overlay listed. For example,
     * [BOTTOM_OVERLAYS] gives 1284, and a list with both kinds gives 1280.
     */
    public void applySystemUiFlags(ArrayList<OverlayMode> overlays) {
        int flags = 0;
        PlatformPlugin platformPlugin = (PlatformPlugin) this.delegate;
        // Immersive sticky is added only when the list is empty. For example, [TOP_OVERLAYS] keeps
        // the navigation bar hidden and the three layout flags: 1794.
        flags = (overlays.size() == 0)
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        for (int i = 0; i < overlays.size(); i++) {
            // Listing the same overlay twice clears the same bits again and changes nothing. A
            // type that is neither TOP nor BOTTOM leaves the flags as they are.
            switch (overlays.get(i)) {
                case BOTTOM_OVERLAYS:
                    flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    break;
                case TOP_OVERLAYS:
                    flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                    break;
            }
        }
        // The flags are stored on the plugin first, because updateSystemUiOverlays applies the
        // stored value.
        platformPlugin.mEnabledOverlays = flags;
        platformPlugin.updateSystemUiOverlays();
    }

    /**
     * Maps each mode to a full flag set: IMMERSIVE gives 3846 and IMMERSIVE_STICKY gives 5894. Any
     * other mode, or EDGE_TO_EDGE below API 29, returns early and leaves the current overlays as
     * they are.
     */
    public void setSystemUiMode(SystemUiMode mode) {
        int flags = 0;
        PlatformPlugin platformPlugin = (PlatformPlugin) this.delegate;
        if (mode == SystemUiMode.LEAN_BACK) {
            // Both bars are hidden over a stable full-screen layout: 1798. IMMERSIVE and
            // IMMERSIVE_STICKY add their own flag.
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (mode == SystemUiMode.IMMERSIVE) {
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else if (mode == SystemUiMode.IMMERSIVE_STICKY) {
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else
        if (mode == SystemUiMode.EDGE_TO_EDGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Layout flags only, with no bars hidden: 1792. It is accepted only on API 29 and
            // above.
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            return;
        }
        platformPlugin.mEnabledOverlays = flags;
        platformPlugin.updateSystemUiOverlays();
    }

    /**
     * Builds an event from the delegate config. Its type is TYPE_THICK when
     * BarcodeModules.isBundled() is true and TYPE_THIN otherwise. The config goes into a details
     * object, and the result of its zzc() is set on the event before zzua.zzf wraps it.
     */
    @Override
    public zztm zza() {
        zzpj config = (zzpj) this.delegate;
        zzpl event = new zzpl();
        event.zze(BarcodeModules.isBundled() ? zzpi.TYPE_THICK : zzpi.TYPE_THIN);
        zzqa details = new zzqa();
        details.zzb(config);
        event.zzh(details.zzc());
        return zzua.zzf(event);
    }
}
