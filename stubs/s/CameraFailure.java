// Stand-in for the camera library's camera unavailable exception.
package s;

public class CameraFailure extends Exception {
    public CameraFailure(m.CameraException cause) {
        super(cause);
    }
}
