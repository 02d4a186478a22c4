/*
 * Clears the preview's surface provider when run, which the preview test sees as a null provider
 * after a view is disposed. Before a preview exists it does nothing, and the type argument is
 * ignored.
 */
package app.camera;

/** Type 1: on dispose, detaches the preview's surface provider. */
public final class CameraTask implements Runnable {
    public final CameraCapture capture;

    public CameraTask(CameraCapture capture, int type) {
        this.capture = capture;
    }

    @Override
    public void run() {
        s.Preview preview = this.capture.preview;
        if (preview != null) {
            preview.setSurfaceProvider(null);
        }
    }
}
