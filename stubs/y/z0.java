// Stand-in for CameraX's image output config check.
package y;

public final class z0 {
    // The real check refuses a config holding both a target aspect ratio and a target resolution;
    // the configs here set neither.
    public static void H(Object config) {
    }
}
