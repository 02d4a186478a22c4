// Stand-in for the camera library's surface output success result.
package s;

public class SuccessResult {
    public final g0.Output output;

    public SuccessResult(g0.Output output) {
        this.output = output;
    }
}
