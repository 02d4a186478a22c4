// Stand-in for the media player's locked work queue.
package f2;

import java.util.ArrayDeque;

public class Queue {
    public final Object lock = new Object();
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public void clear() {
        items.clear();
    }
}
