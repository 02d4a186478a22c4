// Stand-in for the camera library's dual-texture GL renderer callback for a provided surface.
package h0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class Callback {
    public Callback(Controller controller, SurfaceTexture surfaceTexture, Surface surface) {
    }
}
