/*
 * Robolectric tests that pin down, through their asserted values, several behaviors: zoom handling
 * with its crop region and completers, stream-spec building, surface-request callbacks, linking a
 * surface consumer to a processor on the main thread, target-option defaults and a single-use
 * result completer. Helpers build a capture result that carries a crop, pair a completer with its
 * future, and return the throwable a done future raises. Most tests drive TaggedHolder, built from
 * a different set of arguments for each case.
 */
package app;

import static android.hardware.camera2.CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
import static android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
import static android.hardware.camera2.CaptureRequest.SCALER_CROP_REGION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.impl.PhysicalCaptureResultInfo;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.StreamSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.camera.CameraCharacteristicsCompat;
import app.camera.CaptureOptionsBuilder;
import app.camera.DefaultSurfaceProcessor;
import app.camera.DynamicRange;
import app.camera.OperationCanceledException;
import app.camera.OutConfig;
import app.camera.RequestCancelledException;
import app.camera.SurfaceEdge;
import app.camera.SurfaceOutput;
import app.camera.SurfaceRequest;
import app.camera.TargetOptions;
import app.capture.CaptureTarget;
import app.concurrent.ResultCompleter;
import app.future.CombinedFuture;
import app.future.Futures;
import app.quirk.QuirkEntry;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import app.util.ServiceAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.AbstractMap.SimpleEntry;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Builds a capture result whose request carries the given crop, so the zoom holder can compare
     * it with the crop it set; all other metadata is empty.
     */
    static TotalCaptureResult result(Rect crop) {
        CaptureRequest.Builder b = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        b.set(SCALER_CROP_REGION, crop);
        return new TotalCaptureResult("0", new CameraMetadataNative(), b.build(), 0, 0L, null, 0, new PhysicalCaptureResultInfo[0]);
    }

    // A completer with the future it completes.
    record Completion(Completer completer, ListenableFuture future) {
        /**
         * CallbackToFutureAdapter runs the lambda while creating the future, so completer[0] is
         * already filled when the record is built; the one-element array lets the lambda assign to
         * a local.
         */
        static Completion create() {
            Completer[] completer = new Completer[1];
            ListenableFuture future = CallbackToFutureAdapter.getFuture(c -> completer[0] = c);
            return new Completion(completer[0], future);
        }
    }

    /**
     * Returns whatever Futures.getDone throws, or null when it returns normally, so tests can
     * assert on the error object itself.
     */
    static Throwable failure(Future f) {
        try {
            Futures.getDone(f);
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Test
    public void zoomSetsCentredCropAndCompletesOnMatchingResult() throws Exception {
        // Fresh shadow characteristics have no max digital zoom, so the max ratio reads as 1 until
        // the key is set.
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        TaggedHolder zoom = new TaggedHolder(new CameraCharacteristicsCompat(cc));
        assertEquals(1f, zoom.getMaxZoomRatio(), 0);
        // With a max digital zoom of 4 and a 400x300 active array, the ratios span 1 to 4.
        shadowOf(cc).set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadowOf(cc).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 400, 300));
        assertEquals(4f, zoom.getMaxZoomRatio(), 0);
        assertEquals(1f, zoom.getMinZoomRatio(), 0);

        // The second setZoomRatio supersedes the first: the first completer fails with the message
        // asserted here, while the second stays pending.
        Completion first = Completion.create();
        Completion second = Completion.create();
        zoom.setZoomRatio(2f, first.completer());
        zoom.setZoomRatio(2f, second.completer());
        assertEquals("There is a new zoomRatio being set", failure(first.future()).getMessage());
        // At ratio 2 the crop is 200x150, centred in 400x300: left is (400-200)/2=100 and top is
        // (300-150)/2=75, giving 100,75,300,225.
        Rect crop = new Rect(100, 75, 300, 225);
        CaptureOptionsBuilder config = new CaptureOptionsBuilder();
        zoom.applyCropRegion(config);
        assertEquals(crop, config.options.get(SCALER_CROP_REGION));

        // A result whose crop is the full array does not match, so the second future stays
        // pending; only a result carrying the set crop completes it, with null.
        zoom.onCaptureResult(result(new Rect(0, 0, 400, 300)));
        assertFalse(second.future().isDone());
        zoom.onCaptureResult(result(crop));
        assertNull(second.future().get());

        Completion third = Completion.create();
        // resetState fails the pending zoom with OperationCanceledException and clears the crop,
        // so applyCropRegion afterwards adds no option at all.
        zoom.setZoomRatio(4f, third.completer());
        zoom.resetState();
        assertTrue(failure(third.future()) instanceof OperationCanceledException);
        assertEquals("Camera is not active.", failure(third.future()).getMessage());
        CaptureOptionsBuilder empty = new CaptureOptionsBuilder();
        zoom.applyCropRegion(empty);
        assertTrue(empty.options.isEmpty());
    }

    @Test
    public void buildStreamSpecNamesMissingFields() {
        // A holder built from a full StreamSpec copies the same resolution, frame-rate range and
        // options objects, not copies of them.
        StreamSpec spec = new StreamSpec(new Size(640, 480), new DynamicRange(), new Range(30, 30), MutableOptionsBundle.create());
        StreamSpec built = new TaggedHolder(spec).buildStreamSpec();
        assertSame(spec.resolution, built.resolution);
        assertSame(spec.expectedFrameRateRange, built.expectedFrameRateRange);
        assertSame(spec.implementationOptions, built.implementationOptions);
        try {
            // A holder built from an int has no properties set, and the message lists each missing
            // one in order.
            new TaggedHolder(3).buildStreamSpec();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: resolution dynamicRange expectedFrameRateRange", e.getMessage());
        }
    }

    @Test
    public void surfaceCallbackPassesOutcomeToCompleter() throws Exception {
        SettableFuture surface = SettableFuture.create();
        Completion done = Completion.create();
        // After onSuccess, the value later set on the surface future reaches the completer
        // unchanged.
        new TaggedHolder(new SurfaceRequest(), surface, done.completer(), "Surface").onSuccess(null);
        surface.set("s");
        assertEquals("s", done.future().get());

        Completion cancelled = Completion.create();
        // A CancellationException fails the completer with RequestCancelledException; its message
        // is the name followed by " cancelled." and its cause is the original exception.
        TaggedHolder holder = new TaggedHolder(new SurfaceRequest(), SettableFuture.create(), cancelled.completer(), "Surface");
        CancellationException cause = new CancellationException();
        holder.onFailure(cause);
        Throwable error = failure(cancelled.future());
        assertTrue(error instanceof RequestCancelledException);
        assertEquals("Surface cancelled.", error.getMessage());
        assertSame(cause, error.getCause());
        // A second onFailure on the same holder throws IllegalStateException, because the
        // completer was already used.
        try {
            holder.onFailure(cause);
            fail();
        } catch (IllegalStateException expected) {
        }

        Completion failed = Completion.create();
        // A failure other than cancellation completes the future with null instead of an error.
        new TaggedHolder(new SurfaceRequest(), SettableFuture.create(), failed.completer(), "Surface").onFailure(new IOException());
        assertNull(failed.future().get());
    }

    @Test
    public void linkConsumerHandsSurfaceOutputToProcessor() {
        DefaultSurfaceProcessor processor = new DefaultSurfaceProcessor();
        CameraInternal camera = new CameraInternal();
        TaggedHolder node = new TaggedHolder(camera, processor);
        SurfaceEdge source = new SurfaceEdge(new StreamSpec(new Size(640, 480), null, null, null), true);
        SurfaceEdge target = new SurfaceEdge(null, false);
        Rect crop = new Rect(0, 0, 320, 240);
        SimpleEntry entry = new SimpleEntry(new OutConfig(35, crop, 90, true), target);
        // linkConsumer must run on the main thread; called from a common-pool thread it throws,
        // and join surfaces that as a CompletionException.
        try {
            CompletableFuture.runAsync(() -> node.linkConsumer(source, entry)).join();
            fail();
        } catch (CompletionException e) {
            assertEquals("Not in application's main thread", e.getCause().getMessage());
        }
        node.linkConsumer(source, entry);
        // Linking the same node a second time throws.
        try {
            node.linkConsumer(source, entry);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Consumer can only be linked once.", e.getMessage());
        }
        // Setting the target's surface and idling the main looper queues a SurfaceOutput that
        // takes its size from the source's stream spec and its format, crop, rotation and
        // mirroring from the OutConfig.
        Object surface = new Object();
        ((SettableFuture) target.settableSurface.getSurface()).set(surface);
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceOutput out = (SurfaceOutput) processor.pendingOutputs.get(0);
        assertSame(surface, out.surface);
        assertEquals(35, out.format);
        assertEquals(new Size(640, 480), out.size);
        assertEquals(crop, out.crop);
        assertEquals(90, out.rotationDegrees);
        assertTrue(out.mirroring);
        assertSame(camera, out.camera);

        // tryStartPending starts the processor and moves the pending output into outputs; after
        // started is reset, a second call with nothing pending leaves it false.
        node.tryStartPending();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.started);
        assertTrue(processor.pendingOutputs.isEmpty());
        assertSame(out, processor.outputs.get(0));
        processor.started = false;
        node.tryStartPending();
        assertFalse(processor.started);

        // A processor already marked released is not started.
        DefaultSurfaceProcessor released = new DefaultSurfaceProcessor();
        released.released = true;
        new TaggedHolder(camera, released).tryStartPending();
        assertFalse(released.started);
    }

    @Test
    public void targetOptionsGetClassAndName() {
        // An adapter built from 0 holds a bundle whose target class is CaptureTarget and whose
        // name starts with that class name plus a hyphen.
        MutableOptionsBundle config = (MutableOptionsBundle) new ObjectAdapter(0).delegate;
        assertEquals(CaptureTarget.class, config.retrieveOption(TargetOptions.TARGET_CLASS));
        assertTrue(((String) config.retrieveOption(TargetOptions.TARGET_NAME)).startsWith("app.capture.CaptureTarget-"));

        // A target name already in the bundle is kept, not overwritten.
        MutableOptionsBundle named = MutableOptionsBundle.create();
        named.insertOption(TargetOptions.TARGET_NAME, "mine");
        new ObjectAdapter(named);
        assertEquals("mine", named.retrieveOption(TargetOptions.TARGET_NAME));

        // A different target class already present throws IllegalArgumentException and leaves the
        // option as it was.
        MutableOptionsBundle foreign = MutableOptionsBundle.create();
        foreign.insertOption(TargetOptions.TARGET_CLASS, String.class);
        try {
            new ObjectAdapter(foreign);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(String.class, foreign.retrieveOption(TargetOptions.TARGET_CLASS));
    }

    @Test
    public void quirkValueAndSingleCompleter() {
        // A ServiceAdapter carrying a QuirkEntry yields that entry's value; one without an entry
        // yields null.
        assertEquals(5, new ObjectAdapter(new ServiceAdapter(null, "x", new QuirkEntry(5))).delegate);
        assertNull(new ObjectAdapter(new ServiceAdapter(null, "x")).delegate);

        // The first completer is accepted and the future's description is returned; a second
        // completer throws, and the first stays attached.
        CombinedFuture future = new CombinedFuture();
        ObjectAdapter adapter = new ObjectAdapter(future);
        ResultCompleter first = new ResultCompleter();
        assertTrue(adapter.setResult2(first).startsWith("ListFuture["));
        try {
            adapter.setResult2(new ResultCompleter());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("The result can only set once!", e.getMessage());
        }
        assertSame(first, future.completer);
    }
}
