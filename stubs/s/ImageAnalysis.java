// Stand-in for CameraX's image analysis use case; frame() is where the camera hands in a frame.
package s;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.ExecutorService;

public final class ImageAnalysis implements UseCase {
    public final y.w0_2 config;
    public final Object p = new Object();
    public final g0_2 q = new g0_2();
    public b4.e0_2 s_3;
    public ExecutorService r;

    public ImageAnalysis(y.w0_2 config) {
        this.config = config;
    }

    public void n() {
    }

    // The capture result goes to the config's capture callback, then the frame to the analyzer.
    public void frame(TotalCaptureResult result, ImageProxy image) {
        Object callback = this.config.a.a.get(k.b_2.c0);
        if (callback != null) {
            ((CameraCaptureSession.CaptureCallback) callback).onCaptureCompleted(null, null, result);
        }
        this.q.a(image);
    }
}
