// Stand-in for CameraX's camera factory with its camera coordinator.
package l;

import android.hardware.camera2.CameraManager;

public final class n_2 {
    public final CameraManager a;
    public final Coordinator b = new Coordinator();

    public n_2(CameraManager manager) {
        this.a = manager;
    }

    public static final class Coordinator {
        public int a;

        // The camera operating mode.
        public int b() {
            return this.a;
        }
    }
}
