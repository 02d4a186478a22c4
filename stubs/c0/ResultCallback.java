// Stand-in for the camera library's surface output result callback.
package c0;

public class ResultCallback {
    public ResultCallback(int type, Object owner, g0.Output output) {
    }
}
