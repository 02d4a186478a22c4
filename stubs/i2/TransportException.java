// Stand-in for the RTSP client's failure when the server refuses a non-TCP transport.
package i2;

public class TransportException extends RtspPlaybackException {
    public TransportException(String message) {
        super(message);
    }
}
