// Stand-in for the camera library's transformation-info listener of a surface request.
package e8;

public class Task {
    public Task(int type, g0.SurfaceController controller, s.SurfaceRequest request) {
    }
}
