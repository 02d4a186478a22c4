/*
 * Stores each completed capture result on the shared CameraCapture, where the analyzer later reads
 * exposure time and sensitivity for a sensor event. Only the latest result is kept, and the type
 * argument is ignored.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/** Keeps the latest capture result for the frame analyzer. */
public final class CameraCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraCapture capture;

    public CameraCallback(int type, CameraCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        this.capture.captureResult = result;
    }
}
