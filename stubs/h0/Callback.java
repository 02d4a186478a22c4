// Stand-in for the camera library's dual-texture GL renderer callback for a provided surface.
package h0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class Callback {
    public final Controller controller;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public Callback(Controller controller, SurfaceTexture surfaceTexture, Surface surface) {
        this.controller = controller;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
}
