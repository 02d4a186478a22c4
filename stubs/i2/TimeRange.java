// Stand-in for the RTSP Range header: its start in microseconds.
package i2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import p1.RtspParseException;

public final class TimeRange {
    public static final TimeRange DEFAULT = new TimeRange(0);
    /**
     * Stricter than the library, which also takes "npt:" and spaces around the dash.
     */
    static final Pattern NPT = Pattern.compile("npt=(now|[\\d.]+)-([\\d.]+)?");
    public final long startUs;

    public TimeRange(long startUs) {
        this.startUs = startUs;
    }

    public static TimeRange parse(String value) throws RtspParseException {
        Matcher matcher = NPT.matcher(value);
        if (!matcher.matches()) {
            throw RtspParseException.create("Invalid Range: " + value, null);
        }
        String start = matcher.group(1);
        return new TimeRange(start.equals("now") ? 0 : Math.round(Double.parseDouble(start) * 1e6));
    }
}
