// Stand-in for CameraX's image analysis analyzer runner.
package s;

import java.util.concurrent.ExecutorService;

public final class g0_2 {
    public final Object p0 = new Object();
    public b4.e0_2 W;
    public ExecutorService c0;

    // Runs the analyzer on its executor; without one the frame is closed.
    public void a(ImageProxy image) {
        b4.e0_2 analyzer;
        ExecutorService executor;
        synchronized (this.p0) {
            analyzer = this.W;
            executor = this.c0;
        }
        if (analyzer == null) {
            image.close();
            return;
        }
        executor.execute(() -> analyzer.analyze(image));
    }
}
