// Stand-in for the camera library's observer of a camera's state.
package camera;

public class StateObserver {
}
