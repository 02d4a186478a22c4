/*
 * Copies the zoom ratio of each zoom state it observes into capture.zoom, the value that sensor
 * events report. A value that is not a ZoomState throws ClassCastException.
 */
package app.camera;

/** Follows the camera's zoom state. */
public final class ZoomObserver implements androidx.lifecycle.z_2 {
    public final CameraCapture capture;

    public ZoomObserver(int type, CameraCapture capture) {
        this.capture = capture;
    }

    @Override
    public void a(Object value) {
        this.capture.zoom = ((s.ZoomState) value).getZoomRatio();
    }
}
