// Stand-in for one RTP-Info entry: track URI and first sequence number (-1 when absent).
package i2;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import p1.RtspParseException;

public final class TrackTiming {
    public final Uri uri;
    public final long sequence;

    public TrackTiming(Uri uri, long sequence) {
        this.uri = uri;
        this.sequence = sequence;
    }

    // "url=trackID=1;seq=5;rtptime=90, url=..."; relative URLs resolve against the session's URI.
    public static ImmutableList<TrackTiming> parseList(Uri sessionUri, String value) throws RtspParseException {
        ImmutableList.Builder<TrackTiming> timings = ImmutableList.builder();
        for (String entry : value.split(",")) {
            Uri uri = null;
            long sequence = -1;
            long rtpTime = -1;
            for (String field : entry.trim().split(";")) {
                String[] pair = field.split("=", 2);
                try {
                    switch (pair[0]) {
                        case "url":
                            uri = RtspMessages.resolve(sessionUri, pair[1]);
                            break;
                        case "seq":
                            sequence = Long.parseLong(pair[1]);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(pair[1]);
                            break;
                        default:
                            throw RtspParseException.create("Invalid RTP-Info field: " + field, null);
                    }
                } catch (RuntimeException e) {
                    throw RtspParseException.create("Invalid RTP-Info: " + value, e);
                }
            }
            if (uri == null || sequence == -1 && rtpTime == -1) {
                throw RtspParseException.create("Incomplete RTP-Info: " + value, null);
            }
            // Keeps only the URI and sequence number, unlike the RTSP client's track timing, which
            // also keeps the RTP time parsed above.
            timings.add(new TrackTiming(uri, sequence));
        }
        return timings.build();
    }
}
