// Stand-in for the camera library's GL renderer callback for a provided surface.
package g0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceCallback {
    public final SurfaceTexture surfaceTexture;

    public SurfaceCallback(SurfaceController controller, s.SurfaceRequest request, SurfaceTexture surfaceTexture, Surface surface) {
        this.surfaceTexture = surfaceTexture;
    }
}
