// Stand-in for the media player's buffered sink.
package f2;

import java.util.ArrayList;

public class Sink {
    public final ArrayList<Object> buffered = new ArrayList<>();
    public final ArrayList<Object> written = new ArrayList<>();

    public void flush() {
        written.addAll(buffered);
        buffered.clear();
    }
}
