// Stand-in for the camera library's deferrable surface: its termination, use count and trace.
package camera;

import android.util.Log;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

public class SurfaceHandle {
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    public String trace;

    public void traceUseCount(int active, int total, String message) {
        this.trace = message + "[total_surfaces=" + total + ", used_surfaces=" + active + "]";
        Log.d("DeferrableSurface", this.trace);
    }
}
