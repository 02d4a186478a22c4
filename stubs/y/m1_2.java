// Stand-in for CameraX's preview config.
package y;

public final class m1_2 {
    public m1_2(l1 options) {
    }
}
