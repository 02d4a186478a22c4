// Stand-in for CameraX's lifecycle camera: its info and, through c.a_2.c, its control.
package m0;

public final class LifecycleCamera {
    public final y.c_2 X;
    public final Adapter c;

    public LifecycleCamera(y.c_2 info) {
        this.X = info;
        this.c = new Adapter(new Internal(new Control(info.b)));
    }

    public y.z_2 a() {
        return this.X;
    }

    public static final class Adapter {
        public final Internal a_2;

        public Adapter(Internal camera) {
            this.a_2 = camera;
        }
    }

    public static final class Internal {
        public final Control c;

        public Internal(Control control) {
            this.c = control;
        }
    }

    public static final class Control {
        public final l.d0_2 info;

        public Control(l.d0_2 info) {
            this.info = info;
        }

        // Sets the zoom ratio; the zoom state's observers are told.
        public void e(float ratio) {
            androidx.lifecycle.w_2 zoom = this.info.p();
            zoom.e(new s.ZoomState(ratio, ((s.ZoomState) zoom.d()).getMaxZoomRatio()));
        }
    }
}
