// Stand-in for the RTSP client's session state.
package i2;

import a2.Credentials;
import android.net.Uri;
import android.util.SparseArray;
import b4.RtspClient;
import com.google.common.collect.ImmutableMap;
import java.util.ArrayDeque;

public final class RtspSession {
    public final RtspClient sender = new RtspClient();
    public final SparseArray pendingRequests = new SparseArray();
    public final ArrayDeque<Uri> pendingTracks = new ArrayDeque<>();
    public final SessionListener listener;
    public SessionListener playbackListener;
    public final OutputChannel channel;
    public final Object userAgent;
    public Uri uri;
    public Credentials credentials;
    public boolean authRetried;
    public RtspMessages.Challenge authInfo;
    public int state;
    public String sessionId;
    public long timeoutMs = 60000;
    public long seekPositionUs = -9223372036854775807L;
    public KeepAliveTask keepAlive;
    public int nextChannel;

    public RtspSession(Uri uri, Object userAgent, SessionListener listener, OutputChannel channel) {
        this.uri = uri;
        this.userAgent = userAgent;
        this.listener = listener;
        this.playbackListener = listener;
        this.channel = channel;
        this.credentials = RtspMessages.parseCredentials(uri);
        sender.value = this;
    }

    public static void dispatchError(RtspSession session, RtspPlaybackException error) {
        // Unlike the library, errors here always go to the session listener, not the playback one.
        session.listener.onFailure(error.getMessage(), error);
    }

    // Sets up the next described track on the next pair of interleaved channels (0-1, 2-3, ...),
    // then plays once none is left.
    public void continueSetup() {
        Uri track = pendingTracks.poll();
        // With no track left, this stub sends the play request itself; the library only reports
        // that setup is complete.
        sender.send(track == null
                ? sender.buildRequest(6, sessionId, ImmutableMap.of("Range", "npt=0.000-"), uri)
                : sender.buildRequest(10, sessionId, ImmutableMap.of("Transport",
                        "RTP/AVP/TCP;unicast;interleaved=" + nextChannel++ + "-" + nextChannel++), track));
    }
}
