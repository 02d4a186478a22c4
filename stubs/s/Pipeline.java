// Stand-in for the camera library's processing pipeline.
package s;

public class Pipeline {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
