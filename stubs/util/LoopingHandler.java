// Stand-in for the player's handler wrapper that posts to its looper.
package util;

import android.os.Handler;

public class LoopingHandler {
    public final Handler handler;

    public LoopingHandler(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        this.handler.post(task);
    }
}
