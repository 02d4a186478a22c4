// Stand-in for CameraX's adapter camera info; k() gives the implementation's info.
package y;

public final class c_2 implements z_2 {
    public final l.d0_2 b;

    public c_2(l.d0_2 info) {
        this.b = info;
    }

    @Override
    public z_2 k() {
        return this.b;
    }
}
