// Stand-in for the compat helper giving a context's main executor.
package q1;

import android.content.Context;

import java.util.concurrent.Executor;

public final class h_2 {
    /**
     * Needs API 28, unlike ContextCompat.
     */
    public static Executor q(Context context) {
        return context.getMainExecutor();
    }
}
