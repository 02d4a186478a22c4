// Stand-in for the RTSP client's headers: values by name, names matched without regard to case.
package i2;

import app.camera.Holder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import java.util.Locale;

public final class RtspHeaders {
    static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Content-Length", "Content-Type", "Location",
            "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final ImmutableListMultimap<String, String> values;

    public RtspHeaders(Holder holder) {
        this.values = holder.headers.build();
    }

    public String get(String name) {
        ImmutableList<String> found = values.get(normalize(name));
        return found.isEmpty() ? null : found.get(0);
    }

    // Known names take their usual spelling, any other name its lower case.
    public static String normalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        // Unknown names are lower-cased in this stub, unlike the RTSP client, which keeps an
        // unknown header name as given.
        return name.toLowerCase(Locale.US);
    }
}
