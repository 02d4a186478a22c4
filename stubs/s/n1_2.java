// Stand-in for CameraX's use case.
package s;

public interface n1_2 {
}
