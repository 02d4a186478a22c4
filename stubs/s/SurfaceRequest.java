// Stand-in for the camera library's surface request: it keeps what it is given.
package s;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size mResolution;
    public final boolean mIsPrimary;
    public e8.Task transformationListener;
    public Surface surface;
    public Executor executor;
    public Object resultListener;

    public SurfaceRequest(Size resolution, boolean isPrimary) {
        this.mResolution = resolution;
        this.mIsPrimary = isPrimary;
    }

    public void setTransformationInfoListener(a0.SerialExecutor executor, e8.Task listener) {
        this.transformationListener = listener;
    }

    public void provideSurface(Surface surface, Executor executor, Object resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }
}
