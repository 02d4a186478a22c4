// Stand-in for CameraX's camera characteristics wrapper.
package p1;

import android.hardware.camera2.CameraCharacteristics;

public final class h0_2 {
    public final CameraCharacteristics a;

    public h0_2(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }

    /**
     * Reads the characteristics on each call, whereas CameraX's wrapper caches most keys.
     */
    public Object Q(CameraCharacteristics.Key key) {
        return this.a.get(key);
    }
}
