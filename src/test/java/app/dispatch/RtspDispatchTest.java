/*
 * Drives an RTSP client session by feeding server messages, as lists of lines, through
 * DispatchTask code 16 and reading what the session writes back. request sends a numbered request
 * and clears the output. reply builds a status line, CSeq header, extra headers and a blank line,
 * and feeds them. sent idles the main looper so writes posted by the OutputChannel's handler reach
 * out, then returns and clears them. The listener appends each failure and playback start to
 * events in order.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import i2.RtspPlaybackException;
import b4.RtspClient;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import i2.*;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspDispatchTest {
    /**
     * Must be declared before session, because field initializers run in textual order and open
     * needs out when it builds the channel.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final List<Object[]> events = new ArrayList<>();
    final Map none = ImmutableMap.of();
    /**
     * open also assigns handler; handler has no initializer of its own, so the value open set is
     * not overwritten afterwards.
     */
    RtspSession session = open("rtsp://host/s");
    Message handler;

    /**
     * Replaces both session and handler, so a test can switch to another uri, such as one carrying
     * user info, mid-test.
     */
    RtspSession open(String uri) {
        SessionListener listener = new SessionListener() {
            public void onFailure(String message, Object error) { events.add(new Object[]{message, error}); }
            public void onPlaybackStarted(long startMs, ImmutableList timings) { events.add(new Object[]{startMs, timings}); }
        };
        session = new RtspSession(Uri.parse(uri), "ua", listener, new OutputChannel(out, new Handler(getMainLooper())));
        handler = new Message();
        handler.payload = session;
        return session;
    }

    int request(int method, Map extra) {
        RtspClient sender = session.sender;
        // number is read before sending because it is the CSeq the request goes out with; the
        // first request uses 0, which is why the follow-up DESCRIBE shows CSeq 1.
        int cseq = sender.number;
        sender.send(sender.buildRequest(method, session.sessionId, extra, session.uri));
        sent();
        return cseq;
    }

    void feed(String... lines) {
        new DispatchTask(16, handler, ImmutableList.copyOf(lines)).run();
    }

    void reply(int status, int cseq, String... more) {
        List<String> lines = new ArrayList<>(Arrays.asList("RTSP/1.0 " + status + " X", "CSeq: " + cseq));
        lines.addAll(Arrays.asList(more));
        // The blank line ends the headers; callers that send a body after it pass their own "", so
        // none is added then.
        if (!lines.contains("")) lines.add("");
        feed(lines.toArray(new String[0]));
    }

    String sent() {
        // The channel writes through a main-looper handler, so nothing reaches out until the
        // looper is idled.
        shadowOf(getMainLooper()).idle();
        String text = out.toString();
        out.reset();
        return text;
    }

    Object failure(int index) { return events.get(index)[0]; }

    /**
     * A response whose CSeq matches no pending request is ignored: cseq + 5 sends nothing.
     */
    @Test public void responsesMatchPendingRequestsByCseq() {
        int cseq = request(4, none);
        reply(200, cseq + 5);
        assertEquals("", sent());
        reply(200, cseq);
        assertTrue(sent().startsWith("DESCRIBE rtsp://host/s RTSP/1.0\r\nCSeq: 1\r\n"));
        // A second reply to the same CSeq is ignored too, since the matching pending request was
        // already consumed.
        reply(200, cseq);
        assertEquals("", sent());
    }

    @Test public void optionsLeadsToDescribe() {
        // A Public header that lists DESCRIBE leads straight to a DESCRIBE asking for SDP.
        reply(200, request(4, none), "Public: OPTIONS, DESCRIBE");
        assertTrue(sent().contains("\r\nAccept: application/sdp\r\n"));
        // With a keep-alive task present, the OPTIONS reply sends nothing.
        session.keepAlive = new KeepAliveTask(session, 1000);
        reply(200, request(4, none));
        assertEquals("", sent());
        session.keepAlive = null;
        // DESCRIBE is absent from Public, so the session reports a failure and sends nothing.
        reply(200, request(4, none), "Public: OPTIONS, SETUP, PLAY");
        assertEquals("DESCRIBE not supported.", failure(0));
        assertEquals("", sent());
    }

    @Test public void describeSetsUpDescribedTracks() {
        // The SDP body follows the caller's blank line. Each media section's control attribute is
        // resolved against the session uri.
        reply(200, request(2, none), "", "v=0", "m=video 0 RTP/AVP 96", "a=control:trackID=1", "m=audio 0 RTP/AVP 97", "a=control:trackID=2");
        String setup = sent();
        assertTrue(setup, setup.startsWith("SETUP rtsp://host/s/trackID=1 RTSP/1.0\r\n") && setup.contains("Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n"));
        // Replying to CSeq 1, the first SETUP, moves on to the second track. Its interleaved
        // channels step by two, to 2-3.
        reply(200, 1, "Session: abc", "Transport: RTP/AVP/TCP");
        setup = sent();
        assertTrue(setup, setup.startsWith("SETUP rtsp://host/s/trackID=2 RTSP/1.0\r\n") && setup.contains("interleaved=2-3\r\n"));
    }

    @Test public void setupKeepsSession() {
        // The timeout parameter is given in seconds and kept in milliseconds, 30 × 1000 = 30000;
        // state 1 follows a successful SETUP.
        reply(200, request(10, none), "Session: abc;timeout=30", "Transport: RTP/AVP/TCP");
        assertEquals("abc", session.sessionId);
        assertEquals(30000, session.timeoutMs);
        assertEquals(1, session.state);
        assertTrue(sent().startsWith("PLAY rtsp://host/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nSession: abc\r\n"));
        // With the Transport header missing, the reply becomes a failure and not a PLAY.
        reply(200, request(10, none), "Session: abc");
        assertTrue(failure(0).toString().contains("Missing mandatory session or transport header"));
    }

    @Test public void playStartsPlaybackAndKeepAlive() {
        session.state = 1;
        session.timeoutMs = 30000;
        // Range npt=1.5- gives a start of 1500 ms. The relative RTP-Info url is resolved against
        // the session uri.
        reply(200, request(6, none), "Range: npt=1.5-", "RTP-Info: url=trackID=1;seq=7;rtptime=90");
        assertEquals(2, session.state);
        KeepAliveTask keepAlive = session.keepAlive;
        // The keep-alive interval is half the session timeout, 30000 / 2 = 15000.
        assertEquals(15000, keepAlive.interval);
        assertEquals(1500L, events.get(0)[0]);
        TrackTiming timing = (TrackTiming) ((List) events.get(0)[1]).get(0);
        assertEquals("rtsp://host/s/trackID=1", timing.uri.toString());
        assertEquals(7, timing.sequence);
        // An unparsable seq yields an empty timing list, and the keep-alive task from the first
        // PLAY is kept, not replaced.
        reply(200, request(6, none), "RTP-Info: seq=x");
        assertSame(keepAlive, session.keepAlive);
        assertEquals(ImmutableList.of(), events.get(1)[1]);
        // Fifteen seconds of looper time fire exactly one keep-alive, and it goes out as OPTIONS.
        shadowOf(getMainLooper()).idleFor(15, TimeUnit.SECONDS);
        String ping = sent();
        assertTrue(ping, ping.startsWith("OPTIONS ") && ping.indexOf("OPTIONS", 1) < 0);
    }

    @Test public void pauseGoesBackToReady() {
        session.state = 2;
        session.seekPositionUs = 5000000;
        // After PAUSE the state returns to 1 and a PLAY follows from the seek position: 5,000,000
        // µs gives npt=5.000.
        reply(200, request(5, none));
        assertEquals(1, session.state);
        assertTrue(sent().contains("Range: npt=5.000-"));
    }

    @Test public void unauthorizedRetriesOnceWithCredentials() {
        open("rtsp://u:p@host/s");
        int cseq = request(2, none);
        // The Digest challenge is chosen over Basic. The retry strips the user info from the uri
        // and uses the credentials taken from it.
        reply(401, cseq, "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"");
        String retry = sent();
        assertTrue(retry, retry.startsWith("DESCRIBE rtsp://host/s RTSP/1.0\r\n")
                && retry.contains("\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://host/s\""));
        // A second 401, to the retry at cseq + 1, ends in failure with no further request.
        reply(401, cseq + 1, "WWW-Authenticate: Basic realm=\"r\"");
        assertEquals("DESCRIBE 401", failure(0));
        assertEquals("", sent());
        open("rtsp://host/s");
        // With no user info in the uri, the first 401 is already a failure.
        reply(401, request(2, none), "WWW-Authenticate: Basic realm=\"r\"");
        assertEquals("DESCRIBE 401", failure(1));
    }

    @Test public void redirectDescribesNewLocation() {
        session.state = 1;
        // The redirect resets state to 0, takes credentials from the new location's user info, and
        // describes the location without them.
        reply(302, request(2, none), "Location: rtsp://v:q@other/t");
        assertEquals(0, session.state);
        assertEquals("v", session.credentials.username);
        assertTrue(sent().startsWith("DESCRIBE rtsp://other/t RTSP/1.0"));
        // A 301 with no Location header is a failure.
        reply(301, request(2, none));
        assertEquals("Redirection without new location.", failure(0));
    }

    @Test public void failedStatusesAreErrors() {
        // A 461 to a SETUP that asked for non-TCP transport reports a TransportException; with TCP
        // transport the same status gives a plain RtspPlaybackException.
        reply(461, request(10, ImmutableMap.of("Transport", "RTP/AVP;unicast")));
        reply(461, request(10, ImmutableMap.of("Transport", "RTP/AVP/TCP")));
        reply(404, request(2, none));
        assertTrue(events.get(0)[1] instanceof TransportException);
        assertEquals(RtspPlaybackException.class, events.get(1)[1].getClass());
        assertEquals("SETUP 461", failure(1));
        assertEquals("DESCRIBE 404", failure(2));
    }

    @Test public void serverRequestIsRefused() {
        session.sessionId = "abc";
        session.sender.number = 3;
        // The lowercase "cseq" header is still read. The 405 reply echoes CSeq 7 plus the session
        // headers, and the sender's number becomes 7 + 1 = 8.
        feed("GET_PARAMETER rtsp://host/s RTSP/1.0", "cseq: 7", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\nSession: abc\r\n\r\n", sent());
        assertEquals(8, session.sender.number);
        session.sender.number = 20;
        // A server OPTIONS leaves the sender's number at 20, unlike the GET_PARAMETER case.
        feed("OPTIONS * RTSP/1.0", "CSeq: 9", "");
        assertEquals(20, session.sender.number);
    }

    @Test public void writesBytesToChannel() {
        // This constructor takes no code; it writes the bytes at once, so out can be read without
        // idling the looper.
        new DispatchTask(new OutputChannel(out, null), "abc".getBytes(), null).run();
        assertEquals("abc", out.toString());
        OutputStream broken = new OutputStream() {
            public void write(int b) throws IOException { throw new IOException(); }
        };
        // The write throws IOException, and run still returns normally.
        new DispatchTask(new OutputChannel(broken, null), "abc".getBytes(), null).run();
    }

    @Test public void missingHeadersAreErrors() {
        session.credentials = new a2.Credentials("u", "p");
        // A 401 without WWW-Authenticate fails with an RtspParseException as the cause, even
        // though credentials are present.
        reply(401, request(2, none));
        assertTrue(((RtspPlaybackException) events.get(0)[1]).getCause() instanceof p1.RtspParseException);
        // A response with no CSeq header makes feed throw NullPointerException.
        assertThrows(NullPointerException.class, () -> feed("RTSP/1.0 200 OK", "Session: a", ""));
    }
}
