// Stand-in for the RTSP client's message handler (payload: the session) and its described reply (target: headers, payload: SDP).
package i2;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import java.util.Locale;

public final class Message {
    public Object target;
    public Object payload;

    public Message() {
    }

    public Message(int type, RtspHeaders headers, Object payload) {
        this.target = headers;
        this.payload = payload;
    }

    // Queues the control URI of each described media, then sets them up.
    public void handleDescribeResponse(Message response) {
        RtspSession session = (RtspSession) payload;
        boolean inMedia = false;
        for (String line : ((SdpDescription) response.payload).lines) {
            inMedia |= line.startsWith("m=");
            if (inMedia && line.startsWith("a=control:")) {
                session.pendingTracks.add(RtspMessages.resolve(session.uri, line.substring(10)));
            }
        }
        session.continueSetup();
    }

    // Paused: back to state 1, and a pending seek plays again from its position.
    public void handlePauseResponse() {
        RtspSession session = (RtspSession) payload;
        Preconditions.checkState(session.state == 2);
        session.state = 1;
        if (session.seekPositionUs != -9223372036854775807L) {
            String range = String.format(Locale.US, "npt=%.3f-", session.seekPositionUs / 1e6);
            session.sender.send(session.sender.buildRequest(6, session.sessionId, ImmutableMap.of("Range", range), session.uri));
        }
    }
}
