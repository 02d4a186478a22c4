// Stand-in for CameraX's camera selector (by lens facing).
package s;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraSelector {
    public static final CameraSelector c = new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);
    public final int a;

    public CameraSelector(int lensFacing) {
        this.a = lensFacing;
    }
}
