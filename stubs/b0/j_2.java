// Stand-in for CameraX's future helpers.
package b0;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class j_2 {
    public static d_2 g(ListenableFuture input, AsyncFunction function, Executor executor) {
        return new d_2(Futures.transformAsync(input, function, executor));
    }

    public static ListenableFuture d(d_2 future) {
        return new d_2(Futures.nonCancellationPropagating(future));
    }
}
