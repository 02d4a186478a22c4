// Stand-in for the camera library's completer-backed future.
package t0;

import com.google.common.util.concurrent.AbstractFuture;

public class SafeFuture extends AbstractFuture<Object> {
    /**
     * Drops the completer, whereas the library's future keeps it to pass a cancellation on.
     */
    public SafeFuture(Completer completer) {
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
