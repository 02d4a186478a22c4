// Stand-in for the camera library's surface output: it makes its surface on request.
package g0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class Output {
    public Surface surface;

    public Surface createSurface(a0.SerialExecutor executor, c0.ResultCallback callback) {
        this.surface = new Surface(new SurfaceTexture(false));
        return surface;
    }
}
