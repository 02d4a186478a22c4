// Stand-in for CameraX's preview view, with its surface provider.
package n0;

import android.content.Context;
import android.view.View;

public class PreviewSurface extends View {
    public final Object surfaceProvider = new Object();

    public PreviewSurface(Context context) {
        super(context);
    }

    public Object getSurfaceProvider() {
        return this.surfaceProvider;
    }

    /**
     * Ignored; PreviewView picks SurfaceView or TextureView from this.
     */
    public void setImplementationMode(ImplementationMode mode) {
    }

    public void setScaleType(ScaleType type) {
    }
}
