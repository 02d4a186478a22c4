// Stand-in for CameraX's adapter from a function to an async function.
package a2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class u_2 implements AsyncFunction {
    public final k2.c_2 function;

    public u_2(int type, k2.c_2 function) {
        this.function = function;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return Futures.immediateFuture(this.function.apply(input));
    }
}
