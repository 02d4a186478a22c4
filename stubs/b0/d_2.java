// Stand-in for CameraX's future chain.
package b0;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class d_2 extends ForwardingListenableFuture.SimpleForwardingListenableFuture {
    public d_2(ListenableFuture future) {
        super(future);
    }

    public static d_2 b(ListenableFuture future) {
        return future instanceof d_2 ? (d_2) future : new d_2(future);
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
