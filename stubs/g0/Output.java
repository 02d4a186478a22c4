// Stand-in for the camera library's surface output: it makes its surface on request.
package g0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class Output {
    public a0.SerialExecutor executor;
    public c0.ResultCallback callback;
    public Surface surface;

    public Surface createSurface(a0.SerialExecutor executor, c0.ResultCallback callback) {
        this.executor = executor;
        this.callback = callback;
        this.surface = new Surface(new SurfaceTexture(false));
        return surface;
    }
}
