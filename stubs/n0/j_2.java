// Stand-in for CameraX's preview view with its modes.
package n0;

import android.content.Context;

public final class j_2 extends PreviewSurface {
    public g_2 implementationMode;
    public h_2 scaleType;

    public j_2(Context context) {
        super(context);
    }

    public void setImplementationMode(g_2 mode) {
        this.implementationMode = mode;
    }

    public void setScaleType(h_2 type) {
        this.scaleType = type;
    }
}
