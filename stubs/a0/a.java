// Stand-in for the concurrency library's direct executor.
package a0;

import java.util.concurrent.Executor;

public final class a implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
