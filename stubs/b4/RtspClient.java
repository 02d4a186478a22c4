// Stand-in for the RTSP client's sender (number: next CSeq, value: its session); a bare one is a reply (number: status).
package b4;

import android.net.Uri;
import app.camera.Holder;
import i2.RtspHeaders;
import i2.RtspRequest;
import i2.RtspSession;
import java.util.Map;

public final class RtspClient {
    public int number;
    public Object headers;
    public Object value;
    public RtspRequest lastRequest;

    public RtspRequest buildRequest(int method, String sessionId, Map extra, Uri uri) {
        RtspSession session = (RtspSession) value;
        // The user info stays out of the request line and the Digest uri.
        String userInfo = uri.getEncodedUserInfo();
        if (userInfo != null) {
            uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().substring(userInfo.length() + 1)).build();
        }
        Holder holder = new Holder(number++, session.userAgent, sessionId);
        if (session.credentials != null && session.authInfo != null) {
            holder.add("Authorization", session.authInfo.authorization(session.credentials, method, uri));
        }
        for (Object name : extra.keySet()) {
            holder.add((String) name, extra.get(name));
        }
        return new RtspRequest(method, uri, new RtspHeaders(holder), extra);
    }

    // Keeps the request by its CSeq until its response comes, and writes it out.
    public void send(Object request) {
        RtspRequest rtspRequest = (RtspRequest) request;
        RtspSession session = (RtspSession) value;
        session.pendingRequests.put(Integer.parseInt(rtspRequest.headers.get("CSeq")), rtspRequest);
        lastRequest = rtspRequest;
        session.channel.send(rtspRequest.lines());
    }

    // Sends the last request again with a new CSeq and the session's current authorization.
    public void retryLast() {
        send(buildRequest(lastRequest.method, ((RtspSession) value).sessionId, lastRequest.extra, lastRequest.uri));
    }
}
