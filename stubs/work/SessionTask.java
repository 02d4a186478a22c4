// Stand-in for the camera library's capture session task.
package work;

public class SessionTask {
}
