// Stand-in for the camera library's camera access failure.
package m;

public class CameraException extends Exception {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
