// Stand-in for the media player's drainer of a sink and its queue.
package f2;

public class Drainer {
    public final Object target;
    public final Object queue;

    public Drainer(Object target, Object queue) {
        this.target = target;
        this.queue = queue;
    }
}
