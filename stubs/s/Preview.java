// Stand-in for CameraX's preview use case.
package s;

public class Preview {
    public Object surfaceProvider;

    public void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }
}
