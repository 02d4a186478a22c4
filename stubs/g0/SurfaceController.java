// Stand-in for the camera library's GL surface processor.
package g0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;

public class SurfaceController implements SurfaceTexture.OnFrameAvailableListener {
    public final a0.SerialExecutor lifecycle = new a0.SerialExecutor();
    public final TextureSource spec = new TextureSource();
    public final HashMap<Output, Surface> surfaces = new HashMap<>();
    public int activeRequests;
    public Handler listener;

    /**
     * Ignores the frame in this stub, unlike the camera library's processor, which updates the
     * texture and renders it to each output surface.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
