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
import androidx.camera.core.impl.f_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u_2;
import app.camera.CaptureOptionsBuilder;
import app.camera.TargetOptions;
import app.capture.CaptureTarget;
import app.concurrent.ResultCompleter;
import app.future.CombinedFuture;
import app.quirk.QuirkEntry;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import app.util.ServiceAdapter;
import java.io.IOException;
import java.util.AbstractMap.SimpleEntry;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    static TotalCaptureResult result(Rect crop) {
        CaptureRequest.Builder b = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        b.set(SCALER_CROP_REGION, crop);
        return new TotalCaptureResult("0", new CameraMetadataNative(), b.build(), 0, 0L, null, 0, new PhysicalCaptureResultInfo[0]);
    }

    static Throwable failure(i7.b_2 f) {
        try {
            f.g();
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Test
    public void zoomSetsCentredCropAndCompletesOnMatchingResult() throws Exception {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        TaggedHolder zoom = new TaggedHolder(new v.q_2(cc));
        assertEquals(1f, zoom.getMaxZoomRatio(), 0);
        shadowOf(cc).set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadowOf(cc).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 400, 300));
        assertEquals(4f, zoom.getMaxZoomRatio(), 0);
        assertEquals(1f, zoom.getMinZoomRatio(), 0);

        o0.i_2 first = new o0.i_2();
        o0.i_2 second = new o0.i_2();
        zoom.setZoomRatio(2f, first);
        zoom.setZoomRatio(2f, second);
        assertEquals("There is a new zoomRatio being set", failure(first.future).getMessage());
        Rect crop = new Rect(100, 75, 300, 225);
        CaptureOptionsBuilder config = new CaptureOptionsBuilder();
        zoom.applyCropRegion(config);
        assertEquals(crop, config.options.get(SCALER_CROP_REGION));

        zoom.onCaptureResult(result(new Rect(0, 0, 400, 300)));
        assertFalse(second.future.isDone());
        zoom.onCaptureResult(result(crop));
        assertNull(second.future.get());

        o0.i_2 third = new o0.i_2();
        zoom.setZoomRatio(4f, third);
        zoom.resetState();
        assertTrue(failure(third.future) instanceof a0.m_2);
        assertEquals("Camera is not active.", failure(third.future).getMessage());
        CaptureOptionsBuilder empty = new CaptureOptionsBuilder();
        zoom.applyCropRegion(empty);
        assertTrue(empty.options.isEmpty());
    }

    @Test
    public void buildStreamSpecNamesMissingFields() {
        f_2 spec = new f_2(new Size(640, 480), new a0.z_2(), new Range(30, 30), t0_2.b());
        f_2 built = new TaggedHolder(spec).buildStreamSpec();
        assertSame(spec.a, built.a);
        assertSame(spec.c, built.c);
        assertSame(spec.d, built.d);
        try {
            new TaggedHolder(3).buildStreamSpec();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: resolution dynamicRange expectedFrameRateRange", e.getMessage());
        }
    }

    @Test
    public void surfaceCallbackPassesOutcomeToCompleter() throws Exception {
        i7.b_2 surface = new i7.b_2();
        o0.i_2 done = new o0.i_2();
        new TaggedHolder(new a0.q1_2(), surface, done, "Surface").onSuccess(null);
        surface.complete("s");
        assertEquals("s", done.future.get());

        o0.i_2 cancelled = new o0.i_2();
        TaggedHolder holder = new TaggedHolder(new a0.q1_2(), new i7.b_2(), cancelled, "Surface");
        CancellationException cause = new CancellationException();
        holder.onFailure(cause);
        Throwable error = failure(cancelled.future);
        assertTrue(error instanceof a0.p1_2);
        assertEquals("Surface cancelled.", error.getMessage());
        assertSame(cause, error.getCause());
        try {
            holder.onFailure(cause);
            fail();
        } catch (IllegalStateException expected) {
        }

        o0.i_2 failed = new o0.i_2();
        new TaggedHolder(new a0.q1_2(), new i7.b_2(), failed, "Surface").onFailure(new IOException());
        assertNull(failed.future.get());
    }

    @Test
    public void linkConsumerHandsSurfaceOutputToProcessor() {
        j0.i_2 processor = new j0.i_2();
        u_2 camera = new u_2();
        TaggedHolder node = new TaggedHolder(camera, processor);
        j0.r_2 source = new j0.r_2(new f_2(new Size(640, 480), null, null, null), true);
        j0.r_2 target = new j0.r_2(null, false);
        Rect crop = new Rect(0, 0, 320, 240);
        SimpleEntry entry = new SimpleEntry(new j0.e_2(35, crop, 90, true), target);
        try {
            CompletableFuture.runAsync(() -> node.linkConsumer(source, entry)).join();
            fail();
        } catch (CompletionException e) {
            assertEquals("Not in application's main thread", e.getCause().getMessage());
        }
        node.linkConsumer(source, entry);
        try {
            node.linkConsumer(source, entry);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Consumer can only be linked once.", e.getMessage());
        }
        Object surface = new Object();
        target.l.c().complete(surface);
        shadowOf(Looper.getMainLooper()).idle();
        j0.p_2 out = (j0.p_2) processor.d.get(0);
        assertSame(surface, out.s);
        assertEquals(35, out.format);
        assertEquals(new Size(640, 480), out.size);
        assertEquals(crop, out.crop);
        assertEquals(90, out.rotationDegrees);
        assertTrue(out.mirroring);
        assertSame(camera, out.camera);

        node.tryStartPending();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.g);
        assertTrue(processor.d.isEmpty());
        assertSame(out, processor.h.get(0));
        processor.g = false;
        node.tryStartPending();
        assertFalse(processor.g);

        j0.i_2 released = new j0.i_2();
        released.f = true;
        new TaggedHolder(camera, released).tryStartPending();
        assertFalse(released.g);
    }

    @Test
    public void targetOptionsGetClassAndName() {
        t0_2 config = (t0_2) new ObjectAdapter(0).delegate;
        assertEquals(CaptureTarget.class, config.E(TargetOptions.TARGET_CLASS));
        assertTrue(((String) config.E(TargetOptions.TARGET_NAME)).startsWith("app.capture.CaptureTarget-"));

        t0_2 named = t0_2.b();
        named.k(TargetOptions.TARGET_NAME, "mine");
        new ObjectAdapter(named);
        assertEquals("mine", named.E(TargetOptions.TARGET_NAME));

        t0_2 foreign = t0_2.b();
        foreign.k(TargetOptions.TARGET_CLASS, String.class);
        try {
            new ObjectAdapter(foreign);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(String.class, foreign.E(TargetOptions.TARGET_CLASS));
    }

    @Test
    public void quirkValueAndSingleCompleter() {
        assertEquals(5, new ObjectAdapter(new ServiceAdapter(null, "x", new QuirkEntry(5))).delegate);
        assertNull(new ObjectAdapter(new ServiceAdapter(null, "x")).delegate);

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
