// Stand-in for an RTSP request: method, URI, headers and the extra headers it was built with.
package i2;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.Map;

public final class RtspRequest {
    public final int method;
    public final Uri uri;
    public final RtspHeaders headers;
    public final Map extra;

    public RtspRequest(int method, Uri uri, RtspHeaders headers, Map extra) {
        this.method = method;
        this.uri = uri;
        this.headers = headers;
        this.extra = extra;
    }

    public List<String> lines() {
        ImmutableList.Builder<String> lines = ImmutableList.builder();
        lines.add(RtspMessages.methodName(method) + " " + uri + " RTSP/1.0");
        for (Map.Entry<String, String> header : headers.values.entries()) {
            lines.add(header.getKey() + ": " + header.getValue());
        }
        return lines.add("", "").build();
    }
}
