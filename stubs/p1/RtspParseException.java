// Stand-in for the RTSP client's parse failure.
package p1;

import java.io.IOException;

public class RtspParseException extends IOException {
    public RtspParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RtspParseException create(String message, Throwable cause) {
        return new RtspParseException(message, cause);
    }
}
