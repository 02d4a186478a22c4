// Stand-in for a parsed SDP body: its "x=value" lines.
package i2;

import com.google.common.collect.ImmutableList;
import java.util.regex.Pattern;
import p1.RtspParseException;

public final class SdpDescription {
    /**
     * Accepts an empty value such as "a=", which the library's line pattern rejects.
     */
    static final Pattern LINE = Pattern.compile("[a-z]=.*");
    public final ImmutableList<String> lines;

    public SdpDescription(ImmutableList<String> lines) {
        this.lines = lines;
    }

    public static SdpDescription parse(String body) throws RtspParseException {
        ImmutableList.Builder<String> lines = ImmutableList.builder();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!LINE.matcher(line).matches()) {
                throw RtspParseException.create("Malformed SDP line: " + line, null);
            }
            lines.add(line);
        }
        return new SdpDescription(lines.build());
    }
}
