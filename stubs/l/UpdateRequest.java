// Stand-in for the camera library's wait for a session update id.
package l;

public class UpdateRequest {
    public final t0.Completer completer;

    public UpdateRequest(long id, t0.Completer completer) {
        this.completer = completer;
    }
}
