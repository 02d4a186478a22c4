/*
 * Tests CameraPlugin and CameraCapture under Robolectric. Each test gets a new plug-in attached to
 * the application and a resumed Host, and adds a back camera with a chosen aperture and zoom range
 * when it needs one. call sends a method call, idles the main looper and returns the Delegate that
 * holds the reply. Frames are built by hand from YUV planes, and hand pushes each one with a
 * matching capture result. The static luminance and zoom logic is also tested directly, and a
 * YuvImage shadow records the NV21 bytes that saveJpeg compresses.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.hardware.camera2.*;
import android.location.*;
import android.os.Looper;
import android.util.Range;
import android.util.SizeF;
import androidx.lifecycle.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import s.*;

@RunWith(RobolectricTestRunner.class)
public class CameraPluginTest {
    public static class Host extends Activity implements androidx.lifecycle.LifecycleOwner {
        final OwnerLifecycle life = new OwnerLifecycle();
        public OwnerLifecycle getLifecycle() { return life; }
    }

    /**
     * Records the NV21 bytes passed to compression and writes a blank JPEG the size of the crop
     * rectangle, so a test can check the byte packing and the decoded dimensions.
     */
    @Implements(YuvImage.class)
    public static class Yuv {
        static byte[] nv21;
        @RealObject YuvImage real;
        @Implementation protected boolean compressToJpeg(Rect r, int quality, OutputStream out) {
            nv21 = real.getYuvData();
            return Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    CameraPlugin plugin;
    CameraCapture cap;
    Host host;

    @Before public void setUp() {
        // Static state is reset before each test, because all tests share one JVM.
        m0.ProcessCameraProvider.b.a.Y = null;
        plugin = new CameraPlugin();
        plugin.onAttachedToEngine(RuntimeEnvironment.getApplication());
        cap = plugin.capture;
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.life.state = Lifecycle.State.RESUMED;
        plugin.onAttachedToActivity(host);
    }

    /**
     * The zoom range runs from min(1, zoom) to zoom, so a zoom of 5 gives 1..5 and a zoom of 0.5
     * gives the single value 0.5.
     */
    static CameraCharacteristics chars(float aperture, float zoom) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        s.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4f});
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[]{aperture});
        s.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(Math.min(1f, zoom), zoom));
        return c;
    }

    e7.Delegate call(String method, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        e7.Delegate r = new e7.Delegate();
        plugin.onMethodCall(method, kv.length == 0 ? null : args, r);
        idle();
        return r;
    }

    /**
     * Three seconds matches the capture timeout, so every pending timeout fires.
     */
    static void wait3s() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    e7.Delegate start(float aperture) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", chars(aperture, 5f));
        return call("initialize");
    }

    static byte[] fill(int n, int v) { byte[] b = new byte[n]; Arrays.fill(b, (byte) v); return b; }

    static PlaneProxy plane(int rowStride, int pixelStride, byte[] b) { return new PlaneProxy(ByteBuffer.wrap(b), rowStride, pixelStride); }

    static ImageProxy image(int w, int h, long ts, int rotation, PlaneProxy... planes) {
        return new ImageProxy(new AndroidImageProxy(35, planes), w, h, new ImageProxy.Info(ts, rotation));
    }

    /**
     * The chroma planes are a quarter of the luma size with row stride w / 2, as in 4:2:0
     * subsampling.
     */
    static ImageProxy gray(int w, int h, int y, long ts) {
        return image(w, h, ts, 0, plane(w, 1, fill(w * h, y)), plane(w / 2, 1, fill(w * h / 4, 128)), plane(w / 2, 1, fill(w * h / 4, 128)));
    }

    // 50 everywhere but 200 in rows 4-7 of columns 0-3.
    static ImageProxy quadrant(long ts) {
        byte[] y = fill(64, 50);
        // Rows are w bytes apart, so offsets row * 8 to row * 8 + 4 cover columns 0-3 in rows 4-7:
        // 16 pixels at 200 and 48 at 50.
        for (int row = 4; row < 8; row++) Arrays.fill(y, row * 8, row * 8 + 4, (byte) 200);
        return image(8, 8, ts, 0, plane(8, 1, y));
    }

    ImageProxy hand(ImageProxy frame, long exposureNs, int iso) throws Exception {
        TotalCaptureResult r = ShadowTotalCaptureResult.newTotalCaptureResult();
        ShadowCaptureResult s = org.robolectric.shadow.api.Shadow.extract(r);
        s.set(CaptureResult.SENSOR_EXPOSURE_TIME, exposureNs);
        s.set(CaptureResult.SENSOR_SENSITIVITY, iso);
        cap.imageAnalysis.frame(r, frame);
        cap.executor.submit(() -> { }).get();
        idle();
        return frame;
    }

    /**
     * Reads the zoom ratio that the bound camera reports, as opposed to cap.zoom, which
     * ZoomObserver updates.
     */
    float camZoom() { return ((ZoomState) ((y.c_2) cap.camera.a()).b.p().d()).getZoomRatio(); }

    @Test public void initialize() {
        // Without a camera, binding fails and initialize replies false, leaving no camera bound.
        assertEquals(false, call("initialize").value);
        assertNull(cap.camera);
        assertEquals(true, start(1.8f).value);
        assertNotNull(cap.camera);
    }

    @Test public void bind() {
        start(2.8f);
        // Horizontal field of view 2 * atan(6.4 / (2 * 4)) = 2 * 38.66 = 77.32 degrees.
        assertEquals(77.32, cap.fieldOfView, 0.01);
        assertEquals(2.8, cap.aperture, 1e-6);
        assertEquals(1f, cap.zoom, 0f);
        w_2 zoom = ((y.c_2) cap.camera.a()).b.p();
        assertEquals(1, zoom.b.Z);
        // Binding registers exactly one observer on the host's lifecycle.
        assertEquals(1, host.life.observers.size());
    }

    @Test public void setZoom() {
        start(1.8f);
        call("setZoom", "ratio", 8.0, "manual", false);
        // A ratio of 8 is held to the range maximum of 5.
        assertEquals(5f, camZoom(), 0f);
        assertEquals(5f, cap.zoom, 0f);
        call("setZoom", "ratio", 2.0, "manual", true);
        // With manual set, the requested ratio of 2 is not applied, and the zoom stays at 5.
        assertEquals(5f, cap.zoom, 0f);
    }

    @Test public void metering() throws Exception {
        start(2.8f);
        call("setZoom", "ratio", 2.0, "manual", false);
        y7.StateHolder sink = new y7.StateHolder();
        plugin.onListen(null, sink);
        // The analyzer must close every frame it is given.
        assertTrue(hand(gray(8, 8, 100, 1_000_000_000L), 10_000_000L, 100).closed);
        // Columns 0-3 from top and height, rows 4-7 from left and width mirrored.
        call("setRegion", "left", 0.0, "top", 0.0, "width", 0.5, "height", 0.5);
        hand(quadrant(1_050_000_000L), 10_000_000L, 400);
        hand(quadrant(1_100_000_000L), 10_000_000L, 400);
        // Of the three frames, the one 50 ms after the first is below the interval and emits
        // nothing, while the one 100 ms after emits.
        assertEquals(2, sink.events.size());
        HashMap first = sink.events.get(0), last = sink.events.get(1);
        // No region was set for the first frame, so it carries no brightness.
        assertNull(first.get("brightness"));
        // (200 / 87.5)^2.2: the region against the whole frame's mean, in linear light.
        assertEquals(6.164, (Double) last.get("brightness"), 0.001);
        assertEquals(2.8, (Double) last.get("aperture"), 1e-6);
        assertEquals(77.32, (Double) last.get("fieldOfView"), 0.01);
        assertEquals(2.0, (Double) last.get("zoom"), 0);
        assertEquals(0.01, (Double) last.get("exposureTime"), 1e-12);
        assertEquals(400, last.get("iso"));
        // log2(2.8^2 / 0.01) - log2(400 / 100)
        assertEquals(7.615, (Double) last.get("ev"), 0.001);
        plugin.onCancel(null);
        // After the cancel, isRunning is false, so this frame emits nothing.
        hand(gray(8, 8, 100, 2_000_000_000L), 10_000_000L, 100);
        // A frame that read isRunning before the cancel cleared the sink.
        cap.isRunning = true;
        hand(gray(8, 8, 100, 3_000_000_000L), 10_000_000L, 100);
        // Neither frame after the cancel added an event.
        assertEquals(2, sink.events.size());
    }

    @Test public void capture() throws Exception {
        start(1.8f);
        e7.Delegate saved = call("capture");
        hand(gray(8, 8, 100, 1L), 10_000_000L, 100);
        String name = (String) saved.value;
        // Saved captures are named frame_<something>.jpg and written to the app's "flutter"
        // directory.
        assertTrue(name.startsWith("frame_") && name.endsWith(".jpg"));
        assertTrue(new File(RuntimeEnvironment.getApplication().getDir("flutter", 0), name).isFile());
        // The first timeout leaves a later capture pending; a replaced one is answered null.
        e7.Delegate replaced = call("capture");
        e7.Delegate none = call("capture");
        assertTrue(replaced.replied);
        wait3s();
        // The first capture's timeout fires after a frame already answered it, and its value stays
        // the saved name.
        assertEquals(name, saved.value);
        assertTrue(none.replied);
        assertNull(none.value);
    }

    @Test public void preview() {
        start(1.8f);
        io.flutter.plugin.platform.PlatformView view = plugin.create(host, 1, null);
        idle();
        assertSame(((n0.PreviewSurface) view.getView()).getSurfaceProvider(), cap.preview.surfaceProvider);
        view.dispose();
        // Disposing clears previewView at once, but the provider only after the posted CameraTask
        // runs.
        assertNull(cap.previewView);
        idle();
        assertNull(cap.preview.surfaceProvider);
    }

    static Location at(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Both clocks are set to now, so the simulated fix carries current timestamps.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    ShadowLocationManager locations() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    @Test public void location() {
        e7.Delegate r = call("location");
        locations().simulateLocation(at(48.1, 11.5));
        idle();
        // The location reply holds only lat and lon.
        assertEquals(Map.of("lat", 48.1, "lon", 11.5), r.value);
    }

    @Test public void watchLocation() {
        e7.Delegate r = call("watchLocation");
        locations().simulateLocation(at(1.5, 2.5));
        idle();
        assertEquals(Map.of("lat", 1.5, "lon", 2.5), r.value);
        locations().simulateLocation(at(3.5, 4.5));
        idle();
        // The same Delegate receives every update, so its value is replaced by each new fix.
        assertEquals(Map.of("lat", 3.5, "lon", 4.5), r.value);
    }

    @Test public void geocode() {
        Address a = new Address(Locale.US);
        a.setAddressLine(0, "1 Main St");
        a.setLocality("Springfield");
        a.setCountryCode("US");
        ShadowGeocoder g = shadowOf(plugin.geocoder);
        g.setFromLocation(List.of(a));
        Map m = (Map) call("geocode", "lat", 1.0, "lon", 2.0).value;
        assertEquals(List.of("1 Main St"), m.get("lines"));
        assertEquals("Springfield", m.get("locality"));
        assertEquals("US", m.get("countryCode"));
        g.setFromLocation(List.of());
        e7.Delegate empty = call("geocode", "lat", 1.0, "lon", 2.0);
        // An empty result list still produces a reply, with a null value.
        assertTrue(empty.replied);
        assertNull(empty.value);
        g.setErrorMessage("offline");
        e7.Delegate error = call("geocode", "lat", 1.0, "lon", 2.0);
        // A geocoder error also replies null rather than leaving the call unanswered.
        assertTrue(error.replied);
        assertNull(error.value);
    }

    @Test public void averageLuminanceRangesAndNulls() {
        byte[] y = {0, 0, (byte) 255, (byte) 255, 0, 0, (byte) 255, (byte) 255};
        ImageProxy f = image(4, 2, 0, 0, plane(4, 1, y));
        // The arguments are left, top, right and bottom fractions: the whole frame averages 0 and
        // 255 to 0.5, and 0.5..1 covers only the bright half, giving 1.0.
        assertEquals(0.5, CameraCapture.averageLuminance(f, 0, 0, 1, 1), 1e-9);
        assertEquals(1.0, CameraCapture.averageLuminance(f, 0.5f, 0, 1, 1), 1e-9);
        // A region that reaches outside the frame is clipped to it.
        assertEquals(0.5, CameraCapture.averageLuminance(f, -1, -1, 2, 2), 1e-9);
        // A region of zero width (right equal to left) or negative width (right less than left)
        // has no pixels and gives null.
        assertNull(CameraCapture.averageLuminance(f, 0.5f, 0, 0.5f, 1));
        assertNull(CameraCapture.averageLuminance(f, 0.8f, 0, 0.2f, 1));
        ImageProxy shortRows = image(4, 2, 0, 0, plane(4, 1, new byte[]{(byte) 255, (byte) 255, (byte) 255, (byte) 255}));
        // Rows that lie beyond the plane's buffer are skipped: only the first row exists, so the
        // whole frame averages 1.0, and a region holding only the second row gives null.
        assertEquals(1.0, CameraCapture.averageLuminance(shortRows, 0, 0, 1, 1), 1e-9);
        assertNull(CameraCapture.averageLuminance(shortRows, 0, 0.5f, 1, 1));
    }

    @Test public void updateZoomClampsAndThrows() {
        // With no camera, updateZoom returns without throwing.
        cap.updateZoom();
        cap.camera = new m0.LifecycleCamera(new y.c_2(new l.d0_2(new p1.h0_2(chars(1.8f, 5f)))));
        cap.zoomRatio = 0.5;
        cap.updateZoom();
        // A ratio of 0.5 is raised to the range minimum of 1.
        assertEquals(1f, camZoom(), 0f);
        cap.camera = new m0.LifecycleCamera(new y.c_2(new l.d0_2(new p1.h0_2(chars(1.8f, 0.5f)))));
        // A camera whose zoom range is the single value 0.5 makes updateZoom throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, cap::updateZoom);
    }

    @Test @Config(shadows = Yuv.class) public void saveJpegPacksNv21AndRotates() throws Exception {
        byte[] y = {1, 2, 3, 4, 9, 5, 6, 7, 8, 9};
        ImageProxy f = image(4, 2, 0, 90, plane(5, 1, y), plane(4, 2, new byte[]{10, 0, 11}), plane(4, 2, new byte[]{20, 0, 21}));
        File dir = RuntimeEnvironment.getApplication().getDir("flutter", 0);
        Bitmap rotated = BitmapFactory.decodeFile(new File(dir, cap.saveJpeg(f)).getPath());
        // Row stride 5 drops each row's fifth byte (9), and pixel stride 2 takes 10 and 11 from U
        // and 20 and 21 from V. NV21 puts V before U, giving 20, 10, 21, 11 after the eight luma
        // bytes.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 20, 10, 21, 11}, Yuv.nv21);
        assertEquals(2, rotated.getWidth());
        // A rotation of 90 turns the 4x2 frame into a 2x4 JPEG.
        assertEquals(4, rotated.getHeight());
        ImageProxy upright = image(4, 2, 0, 0, plane(5, 1, y), plane(4, 2, new byte[]{10, 0, 11}), plane(4, 2, new byte[]{20, 0, 21}));
        // With rotation 0, the JPEG keeps the frame's width of 4.
        assertEquals(4, BitmapFactory.decodeFile(new File(dir, cap.saveJpeg(upright)).getPath()).getWidth());
    }
}
