// Stand-in for CameraX's camera info.
package y;

public interface z_2 {
    z_2 k();
}
