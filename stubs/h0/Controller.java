// Stand-in for the camera library's dual-texture GL surface processor.
package h0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;

public class Controller implements SurfaceTexture.OnFrameAvailableListener {
    public final a0.SerialExecutor lifecycle = new a0.SerialExecutor();
    public final TextureSpec spec = new TextureSpec();
    public final HashMap<g0.Output, Surface> surfaces = new HashMap<>();
    public int activeRequests;
    public SurfaceTexture frontTexture;
    public SurfaceTexture backTexture;
    public Handler listener;

    /**
     * Ignores the frame in this stub, unlike the camera library's dual-texture processor, which
     * updates its textures and renders to each output surface.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
