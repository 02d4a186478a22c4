// Stand-in for the camera library's camera (its info and state).
package camera;

public class CameraClient {
    public final CameraInfo cameraInfo = new CameraInfo();

    public CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }
}
