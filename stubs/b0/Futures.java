// Stand-in for the camera library's future helpers.
package b0;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public class Futures {
    /**
     * Unlike CameraX, cancellation at the completer never reaches the source here.
     */
    public static void propagate(ListenableFuture<?> future, t0.Completer completer) {
        com.google.common.util.concurrent.Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                completer.set(value);
            }

            @Override
            public void onFailure(Throwable error) {
                completer.setException(error);
            }
        }, MoreExecutors.directExecutor());
    }
}
