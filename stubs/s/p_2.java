// Stand-in for CameraX's camera selector (by lens facing).
package s;

import android.hardware.camera2.CameraCharacteristics;

public final class p_2 {
    public static final p_2 c = new p_2(CameraCharacteristics.LENS_FACING_BACK);
    public final int a;

    public p_2(int lensFacing) {
        this.a = lensFacing;
    }
}
