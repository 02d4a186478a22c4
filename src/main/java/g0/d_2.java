/*
 * Finishes initialize once the provider future has completed: it reads the provider, binds the
 * camera and reports true. Any exception from the future or from binding reports false instead.
 * The result function is called exactly once per run, on whichever thread runs the task, and the
 * type argument is ignored.
 */
package g0;

import app.camera.CameraCapture;

import com.google.common.util.concurrent.Futures;

import kotlin.jvm.functions.Function1;

/** Type 5: the end of initialize, run when the provider future completes. */
public final class d_2 implements Runnable {
    public final CameraCapture capture;
    public final b0.d_2 future;
    public final Function1 result;

    public d_2(CameraCapture capture, b0.d_2 future, Function1 result, int type) {
        this.capture = capture;
        this.future = future;
        this.result = result;
    }

    @Override
    public void run() {
        boolean bound;
        try {
            // Futures.getDone requires a completed future: one that is not done throws
            // IllegalStateException, and one that failed throws ExecutionException; both end in
            // false.
            this.capture.cameraProvider = (m0.ProcessCameraProvider) Futures.getDone(this.future);
            this.capture.bindCamera();
            bound = true;
        } catch (Exception e) {
            bound = false;
        }
        this.result.invoke(bound);
    }
}
