// Stand-in for the camera library's camera source.
package d0;

public class CameraSource {
}
