// Stand-in for the media player's frame snapshot.
package f2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class Snapshot {
    public final AtomicReference<Object> pendingResult = new AtomicReference<>();
    public long timeout;

    public Object prepare(s2.Frame frame, long timeout, int offset) {
        return Arrays.asList(frame, timeout, offset);
    }
}
