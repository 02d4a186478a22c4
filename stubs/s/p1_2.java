// Stand-in for CameraX's zoom state.
package s;

public final class p1_2 {
    public final float ratio;
    public final float max;

    public p1_2(float ratio, float max) {
        this.ratio = ratio;
        this.max = max;
    }

    public float a() {
        return this.max;
    }

    public float d() {
        return this.ratio;
    }
}
