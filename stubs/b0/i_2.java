// Stand-in for CameraX's future-callback listener.
package b0;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

public final class i_2 implements Runnable {
    public final d_2 future;
    public final FutureCallback callback;

    public i_2(int type, d_2 future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // Unlike CameraX, cancellation throws out of run here, never reaching onFailure.
            value = Futures.getDone(this.future);
        } catch (ExecutionException e) {
            this.callback.onFailure(e.getCause());
            return;
        }
        this.callback.onSuccess(value);
    }
}
