// Stand-in for CameraX's image analysis config.
package y;

public final class w0_2 {
    public static final Object X = "imageAnalysis.backpressureStrategy";
    public static final Object a0 = "imageAnalysis.outputImageFormat";
    public final l1 a;

    public w0_2(l1 options) {
        this.a = options;
    }
}
