/*
 * Header names pass through RtspHeaders.normalize and values through String.valueOf before they
 * reach the multimap builder. Repeated names therefore keep every value in the order it was added.
 */
package app.camera;

import com.google.common.collect.ImmutableListMultimap;
import i2.RtspHeaders;
import java.util.List;

/**
 * Collects RTSP header values by name: from "name: value" lines, or a message's CSeq, User-Agent
 * and Session. The value field is what a request queue entry holds (its source).
 */
public final class Holder {
    public final ImmutableListMultimap.Builder<String, String> headers = ImmutableListMultimap.builder();
    public Object value;

    /**
     * The kind is ignored; the holder starts with no headers.
     */
    public Holder(int kind) {
    }

    /**
     * Session is added only when an id exists, but a null userAgent is still added, as the text
     * "null".
     */
    public Holder(int cseq, Object userAgent, String sessionId) {
        add("CSeq", cseq);
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void addLines(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            // The line is split at its first colon, so "Session: 4F2A;timeout=20" gives the name
            // "Session" and the value "4F2A;timeout=20". A line without a colon makes substring
            // throw StringIndexOutOfBoundsException.
            int colon = text.indexOf(':');
            add(text.substring(0, colon), text.substring(colon + 1).trim());
        }
    }

    public void add(String name, Object value) {
        headers.put(RtspHeaders.normalize(name), String.valueOf(value));
    }
}
