/*
 * Takes one of three roles, chosen by type. Type 9 is an AsyncFunction that ignores its input and
 * starts initialization through an InitializeTask. Type 17 passes each frame on to the wrapped
 * e0_2. Type 3 analyzes frames for a CameraCapture: it first takes any pending capture handler and
 * answers it on the main thread with the saved JPEG name. Then, if a sink is listening and enough
 * time has passed since the last emitted frame, it builds a sensor event from brightness, optics,
 * zoom and the latest capture result and posts it. The image is always closed, even when measuring
 * throws.
 */
package b4;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import app.camera.CameraCapture;
import app.camera.InitializeTask;
import app.camera.MethodHandler;
import app.dispatch.DispatchTask;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.HashMap;

/** Type 3: the frame analyzer. Type 9: initialization as an async function. Type 17: analyzer wrapper. */
public final class e0_2 implements AsyncFunction {
    public final int type;
    public final Object target;

    public e0_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // Type 9.
    @Override
    public ListenableFuture apply(Object input) {
        // Only valid for type 9; any other target throws ClassCastException.
        return ((InitializeTask) this.target).initialize();
    }

    // Types 3 and 17.
    public void analyze(s.ImageProxy image) {
        if (this.type == 17) {
            ((e0_2) this.target).analyze(image);
            return;
        }
        CameraCapture capture = (CameraCapture) this.target;
        try {
            MethodHandler pending;
            // Taking the handler and clearing it under captureLock lets exactly one frame answer a
            // capture, and leaves nothing for its timeout to answer again.
            synchronized (capture.captureLock) {
                pending = capture.captureCallback;
                capture.captureCallback = null;
            }
            if (pending != null) {
                String name = null;
                try {
                    name = capture.saveJpeg(image);
                } catch (IOException e) {
                    // A failed save is logged and the capture is still answered, with a null name.
                    Log.e("CameraCapture", "saveJpeg", e);
                }
                String saved = name;
                capture.mainHandler.post(() -> pending.invoke(saved));
            }
            long timestamp = image.imageInfo.timestamp;
            // The sink is read once: a cancel may clear it after isRunning was read.
            y7.StateHolder sink = capture.sensorState;
            // Timestamps are in nanoseconds. A frame emits only if at least frameIntervalNanos
            // have passed since the last emitted frame, and only emitted frames move lastTimestamp
            // forward.
            if (capture.isRunning && sink != null && timestamp - capture.lastTimestamp >= capture.frameIntervalNanos) {
                capture.lastTimestamp = timestamp;
                capture.updateBrightness(image);
                HashMap map = new HashMap();
                map.put("brightness", capture.brightness);
                map.put("aperture", capture.aperture);
                map.put("fieldOfView", capture.fieldOfView);
                // The float zoom is widened to Double, so every numeric entry in the event is a
                // Double except iso.
                map.put("zoom", (double) capture.zoom);
                TotalCaptureResult result = capture.captureResult;
                Long exposure = result != null ? result.get(CaptureResult.SENSOR_EXPOSURE_TIME) : null;
                Integer iso = result != null ? result.get(CaptureResult.SENSOR_SENSITIVITY) : null;
                // Nanoseconds become seconds, so 10 000 000 ns gives 0.01 s.
                Double seconds = exposure != null ? exposure / 1e9 : null;
                map.put("exposureTime", seconds);
                map.put("iso", iso);
                // EV = log2(N^2 / t) - log2(ISO / 100).
                map.put("ev", seconds != null && iso != null
                        ? (Math.log(capture.aperture * capture.aperture / seconds) - Math.log(iso / 100.0)) / CameraCapture.LOG2
                        : null);
                // The locally read sink is posted, so a cancel after this point cannot swap the
                // target of this event.
                capture.mainHandler.post(new DispatchTask(12, sink, map));
            }
        } finally {
            image.close();
        }
    }
}
