// Stand-in for CameraX's zoom state.
package s;

public final class ZoomState {
    public final float ratio;
    public final float max;

    public ZoomState(float ratio, float max) {
        this.ratio = ratio;
        this.max = max;
    }

    public float getMaxZoomRatio() {
        return this.max;
    }

    public float getZoomRatio() {
        return this.ratio;
    }
}
