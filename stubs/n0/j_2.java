// Stand-in for CameraX's preview view.
package n0;

import android.content.Context;

public final class j_2 extends PreviewSurface {
    public j_2(Context context) {
        super(context);
    }

    public void setImplementationMode(g_2 mode) {
    }

    public void setScaleType(h_2 type) {
    }
}
