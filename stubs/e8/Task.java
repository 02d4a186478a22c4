// Stand-in for the camera library's transformation-info listener of a surface request.
package e8;

public class Task {
    public final int type;
    public final g0.SurfaceController controller;
    public final s.SurfaceRequest request;

    public Task(int type, g0.SurfaceController controller, s.SurfaceRequest request) {
        this.type = type;
        this.controller = controller;
        this.request = request;
    }
}
