// Stand-in for the RTSP client's sender thread: writes messages to the connection's stream.
package i2;

import android.os.Handler;
import app.dispatch.DispatchTask;
import e9.LineJoiner;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class OutputChannel {
    public final OutputStream stream;
    public final Handler handler;

    public OutputChannel(OutputStream stream, Handler handler) {
        this.stream = stream;
        this.handler = handler;
    }

    public void send(List lines) {
        byte[] bytes = new LineJoiner(RtspMessages.LINE_SEPARATOR).join(lines).getBytes(StandardCharsets.UTF_8);
        handler.post(new DispatchTask(this, bytes, lines));
    }
}
