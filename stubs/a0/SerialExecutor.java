// Stand-in for the camera library's sequential executor: it runs each task in turn.
package a0;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        // Runs the task at once on the caller's thread, whereas the library's sequential executor
        // queues it on its delegate executor.
        task.run();
    }
}
