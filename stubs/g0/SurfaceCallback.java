// Stand-in for the camera library's GL renderer callback for a provided surface.
package g0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceCallback {
    public final SurfaceController controller;
    public final s.SurfaceRequest request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCallback(SurfaceController controller, s.SurfaceRequest request, SurfaceTexture surfaceTexture, Surface surface) {
        this.controller = controller;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
}
