// Stand-in for the camera library's capture session event.
package capture;

public class SessionEvent {
}
