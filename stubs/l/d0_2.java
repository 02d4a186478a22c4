// Stand-in for CameraX's Camera2 camera info: the characteristics and the zoom state.
package l;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public final class d0_2 implements y.z_2 {
    public final p1.h0_2 c;
    public final androidx.lifecycle.w_2 zoom = new androidx.lifecycle.w_2();

    public d0_2(p1.h0_2 characteristics) {
        this.c = characteristics;
        Range<Float> range = (Range<Float>) characteristics.Q(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        Float digital = (Float) characteristics.Q(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        float max = range != null ? range.getUpper() : digital != null ? digital : 1f;
        this.zoom.e(new s.ZoomState(1f, max));
    }

    public androidx.lifecycle.w_2 p() {
        return this.zoom;
    }

    @Override
    public y.z_2 k() {
        return this;
    }
}
