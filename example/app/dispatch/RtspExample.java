/*
 * Replays an RTSP exchange against an RtspSession whose output channel writes to an in-memory
 * stream, and prints what the session sends back. A first request is built and sent by hand; each
 * server message is then fed as lines through DispatchTask case 16 on a Message whose payload is
 * the session. The main looper is idled after each message so writes posted by the channel's
 * handler reach wire. After each message the session's state, id and timeout are printed, followed
 * by the bytes it sent. The CSeq values 0 to 3 in the responses follow the order of the session's
 * own requests.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import b4.RtspClient;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import i2.Message;
import i2.OutputChannel;
import i2.RtspSession;
import i2.SessionListener;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspExample {
    /**
     * Collects every byte the session writes; printSent empties it, so each print shows only the
     * output of the latest step.
     */
    final ByteArrayOutputStream wire = new ByteArrayOutputStream();
    Message handler = new Message();

    void receive(String... lines) {
        System.out.println("<< " + lines[0]);
        // The lines are copied into an ImmutableList before dispatch, so the session receives them
        // as a fixed list.
        new DispatchTask(16, handler, ImmutableList.copyOf(lines)).run();
        shadowOf(getMainLooper()).idle();
        RtspSession session = (RtspSession) handler.payload;
        System.out.println("   state " + session.state + ", session " + session.sessionId + ", timeout " + session.timeoutMs + " ms");
        printSent();
    }

    void printSent() {
        // The multiline pattern puts ">> " before each non-empty line, and removing carriage
        // returns turns CRLF endings into plain newlines.
        System.out.print(wire.toString().replaceAll("(?m)^(?=.)", ">> ").replace("\r", ""));
        wire.reset();
    }

    @Test
    public void run() {
        SessionListener listener = new SessionListener() {
            public void onFailure(String message, Object error) {
                System.out.println("   failure: " + message);
            }

            public void onPlaybackStarted(long startMs, ImmutableList timings) {
                System.out.println("   playback started at " + startMs + " ms with " + timings.size() + " track timing(s)");
            }
        };
        // Writes go through a main-looper handler, which is why every send is followed by an idle.
        RtspSession session = new RtspSession(Uri.parse("rtsp://camera.local/live"), "example/1.0", listener,
                new OutputChannel(wire, new Handler(getMainLooper())));
        handler.payload = session;
        RtspClient sender = session.sender;
        // The first request carries no session id and no extra headers.
        sender.send(sender.buildRequest(4, null, ImmutableMap.of(), session.uri));
        shadowOf(getMainLooper()).idle();
        printSent();
        receive("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY, PAUSE", "");
        receive("RTSP/1.0 200 OK", "CSeq: 1", "Content-Type: application/sdp", "",
                "v=0", "m=video 0 RTP/AVP 96", "a=control:trackID=0");
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Session: 4F2A;timeout=20", "Transport: RTP/AVP/TCP;interleaved=0-1", "");
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Session: 4F2A", "Range: npt=2.5-",
                "RTP-Info: url=trackID=0;seq=100;rtptime=9000", "");
        // A request from the server rather than a response; whatever the session answers is
        // printed after it.
        receive("SET_PARAMETER rtsp://camera.local/live RTSP/1.0", "CSeq: 10", "");
        // sender.number is the CSeq the next request will use.
        System.out.println("next CSeq " + sender.number + ", keep-alive every " + session.keepAlive.interval + " ms");
    }
}
