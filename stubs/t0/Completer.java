// Stand-in for the camera library's future completer: it settles its future.
package t0;

public class Completer {
    public Object tag;
    public SafeFuture future;
    public ResolvableFuture cancellationFuture;

    public void set(Object value) {
        future.set(value);
    }

    public void setException(Throwable error) {
        future.setException(error);
    }
}
