// Stand-in for the camera library's surface request: it keeps the surface provided and its result listener.
package s;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size mResolution;
    public final boolean mIsPrimary;
    public Surface surface;
    public Object resultListener;

    public SurfaceRequest(Size resolution, boolean isPrimary) {
        this.mResolution = resolution;
        this.mIsPrimary = isPrimary;
    }

    public void setTransformationInfoListener(a0.SerialExecutor executor, e8.Task listener) {
    }

    /**
     * Never calls the listener; CameraX reports the surface's result to it later.
     */
    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
        this.resultListener = resultListener;
    }
}
