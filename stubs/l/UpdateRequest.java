// Stand-in for the camera library's wait for a session update id.
package l;

public class UpdateRequest {
    public final long id;
    public final t0.Completer completer;

    public UpdateRequest(long id, t0.Completer completer) {
        this.id = id;
        this.completer = completer;
    }
}
