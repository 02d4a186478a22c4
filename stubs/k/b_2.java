// Stand-in for CameraX's Camera2 config keys.
package k;

public final class b_2 {
    public static final Object c0 = "camera2.captureCallback";
}
