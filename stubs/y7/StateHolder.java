// Stand-in for the Flutter engine's event sink: it keeps each event sent.
package y7;

import java.util.ArrayList;
import java.util.HashMap;

public class StateHolder {
    public final ArrayList<HashMap> events = new ArrayList<>();

    public void update(HashMap event) {
        this.events.add(event);
    }
}
