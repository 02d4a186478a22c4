// Stand-in for the camera library's request for an output surface.
package capture;

public class OutputRequest {
}
