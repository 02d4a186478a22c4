// Stand-in for the camera library's camera info, holding the camera's observable state.
package camera;

public class CameraInfo {
    public final ObservableState cameraState = new ObservableState();

    public ObservableState getCameraState() {
        return this.cameraState;
    }
}
