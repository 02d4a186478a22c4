// Stand-in for the camera library's executor that hands tasks to one delegate in turn.
package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this.lock) {
            this.delegate.execute(task);
        }
    }
}
