// Stand-in for the camera library's capture result dispatcher: it hands each event to its listeners.
package y;

import java.util.ArrayList;
import java.util.function.Consumer;

public class ResultDispatcher {
    public final ArrayList<Consumer<Event>> listeners = new ArrayList<>();

    public void dispatch(Event event) {
        for (Consumer<Event> listener : listeners) {
            listener.accept(event);
        }
    }
}
