// Stand-in for the camera library's capture result event.
package y;

public class Event {
}
