// Stand-in for the RTSP client's playback failure: a message or a cause.
package i2;

import java.io.IOException;

public class RtspPlaybackException extends IOException {
    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
