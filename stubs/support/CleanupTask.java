// Stand-in for the camera library's pending cleanup.
package support;

public interface CleanupTask {
    void perform();
}
