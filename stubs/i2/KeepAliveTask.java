// Stand-in for the RTSP client's keep-alive: OPTIONS every interval on the current thread's handler.
package i2;

import android.os.Handler;
import android.os.Looper;
import b4.RtspClient;
import com.google.common.collect.ImmutableMap;

public final class KeepAliveTask implements Runnable {
    public final RtspSession session;
    public final long interval;
    public final Handler handler = new Handler(Looper.myLooper());
    public boolean scheduled;

    public KeepAliveTask(RtspSession session, long interval) {
        this.session = session;
        this.interval = interval;
    }

    @Override
    public void run() {
        RtspClient sender = session.sender;
        sender.send(sender.buildRequest(4, session.sessionId, ImmutableMap.of(), session.uri));
        handler.postDelayed(this, interval);
    }
}
