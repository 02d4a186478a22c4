// Stand-in for the camera library's state observer.
package y;

public class Observer {
}
