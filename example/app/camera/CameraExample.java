/*
 * Drives the camera plug-in end to end under Robolectric and prints each reply and sensor event.
 * It registers one back camera in the shadow CameraManager, then attaches the plug-in to the
 * application and to a host activity whose state is set to resumed. Method calls go through call,
 * which builds the argument map and idles the main looper so replies posted there are delivered.
 * Frames reach the capture's image analysis through frame, each with a capture result carrying
 * exposure and ISO. initialize has to run first, because zoom, capture and the preview all read
 * state that binding sets up.
 */
package app.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.camera2.*;
import android.location.*;
import android.os.Looper;
import android.util.SizeF;
import androidx.lifecycle.OwnerLifecycle;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CameraExample {
    /**
     * An activity that is also its own lifecycle owner; the example writes life's state directly,
     * so the plug-in sees a resumed owner without driving the real lifecycle.
     */
    public static class Host extends Activity implements androidx.lifecycle.LifecycleOwner {
        final OwnerLifecycle life = new OwnerLifecycle();
        public OwnerLifecycle getLifecycle() { return life; }
    }

    CameraPlugin plugin = new CameraPlugin();

    /**
     * Reads kv as name, value pairs. With no pairs it passes a null map, which setRegion treats as
     * clearing the region. An odd count throws ArrayIndexOutOfBoundsException on kv[i + 1].
     */
    void call(String method, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        plugin.onMethodCall(method, kv.length == 0 ? null : args, new e7.Delegate() {
            public void accept(Object value) {
                super.accept(value);
                System.out.println(method + " -> " + value);
            }
        });
        // idle(0) runs only tasks that are due now, so replies posted at once are printed before
        // the next call, while the 3 s capture timeout stays queued.
        idle(0);
    }

    static void idle(int seconds) {
        // Advances the shadow clock by the given seconds and runs every main-looper task that
        // falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // A gray YUV frame with its capture result.
    void frame(long timestamp, long exposureNs, int iso) throws Exception {
        // A 64x48 luma plane at 120 and one 32x24 chroma plane at 128, used as both chroma planes.
        s.PlaneProxy y = new s.PlaneProxy(fill(64 * 48, 120), 64, 1), u = new s.PlaneProxy(fill(32 * 24, 128), 32, 1);
        s.ImageProxy image = new s.ImageProxy(new s.AndroidImageProxy(35, new s.PlaneProxy[]{y, u, u}), 64, 48, new s.ImageProxy.Info(timestamp, 0));
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ShadowCaptureResult r = org.robolectric.shadow.api.Shadow.extract(result);
        r.set(CaptureResult.SENSOR_EXPOSURE_TIME, exposureNs);
        r.set(CaptureResult.SENSOR_SENSITIVITY, iso);
        // The capture result is handed over together with the image, so the event for this frame
        // reports this exposure and ISO.
        plugin.capture.imageAnalysis.frame(result, image);
        // Waiting on an empty task submitted after the frame lets the analyzer finish first when
        // the executor runs tasks in order; idling then delivers what the analyzer posted.
        plugin.capture.executor.submit(() -> { }).get();
        idle(0);
    }

    static ByteBuffer fill(int n, int v) {
        byte[] b = new byte[n];
        Arrays.fill(b, (byte) v);
        return ByteBuffer.wrap(b);
    }

    @Test
    public void run() throws Exception {
        // A 6.4 x 4.8 mm sensor, a 4 mm lens at f/1.8 and a maximum digital zoom of 5, which fix
        // the field of view, aperture and zoom printed below.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = shadowOf(back);
        c.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        c.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4f});
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[]{1.8f});
        c.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 5f);
        android.app.Application ctx = RuntimeEnvironment.getApplication();
        shadowOf(ctx.getSystemService(CameraManager.class)).addCamera("0", back);
        plugin.onAttachedToEngine(ctx);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.life.state = androidx.lifecycle.Lifecycle.State.RESUMED;
        plugin.onAttachedToActivity(host);
        // onListen stores the sink and sets isRunning, so analyzed frames now emit sensor events.
        plugin.onListen(null, new y7.StateHolder() {
            public void update(HashMap event) {
                System.out.println("event " + event);
            }
        });

        call("initialize");
        CameraCapture capture = plugin.capture;
        System.out.println("fieldOfView " + capture.fieldOfView + ", aperture " + capture.aperture + ", zoom " + capture.zoom);
        // The view attaches its surface provider through a posted task, so the looper must idle
        // before the comparison below can print true.
        io.flutter.plugin.platform.PlatformView view = plugin.create(host, 0, null);
        idle(0);
        System.out.println("view's provider: " + (capture.preview.surfaceProvider == ((n0.PreviewSurface) view.getView()).getSurfaceProvider()));
        call("setZoom", "ratio", 8.0, "manual", false);
        System.out.println("zoom " + capture.zoom);
        // In the metering test, frames 50 ms apart give one event and 100 ms apart give another,
        // so here the 40 ms frame is expected to emit nothing and the 1.1 s frame to emit.
        frame(1_000_000_000L, 10_000_000L, 100);
        call("setRegion", "left", 0.25, "top", 0.25, "width", 0.5, "height", 0.5);
        frame(1_040_000_000L, 10_000_000L, 100);
        frame(1_100_000_000L, 20_000_000L, 400);
        // This capture is answered by the next frame with the saved JPEG name; idle(3) then fires
        // its 3 s timeout, which finds the callback already taken.
        call("capture");
        frame(1_200_000_000L, 20_000_000L, 400);
        idle(3);
        // No frame follows this capture, so its timeout replies null after 3 s.
        call("capture");
        idle(3);
        // Disposing posts a task that clears the preview's provider, so the provider prints null
        // only after the idle.
        view.dispose();
        idle(0);
        System.out.println("disposed, provider " + capture.preview.surfaceProvider);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.14);
        here.setLongitude(11.58);
        // The call registers a one-shot request; the simulated fix and the idle deliver a lat/lon
        // map as the reply.
        call("location");
        shadowOf(ctx.getSystemService(LocationManager.class)).simulateLocation(here);
        idle(0);
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Marienplatz 1");
        address.setLocality("Munich");
        // The shadow geocoder answers with this list, and the reply is the map LocationMapper
        // builds from its first entry.
        shadowOf(plugin.geocoder).setFromLocation(List.of(address));
        call("geocode", "lat", 48.14, "lon", 11.58);
    }
}
