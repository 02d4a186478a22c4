// Stand-in for the camera library's output surface, which can be released.
package capture;

public class OutputSurface {
    public boolean released;

    public void release() {
        this.released = true;
    }
}
