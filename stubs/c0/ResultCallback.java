// Stand-in for the camera library's surface output result callback.
package c0;

public class ResultCallback {
    public final int type;
    public final Object owner;
    public final g0.Output output;

    public ResultCallback(int type, Object owner, g0.Output output) {
        this.type = type;
        this.owner = owner;
        this.output = output;
    }
}
