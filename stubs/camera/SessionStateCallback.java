// Stand-in for the camera library's capture session state callback: it keeps each event.
package camera;

import java.util.ArrayList;

public class SessionStateCallback {
    public final ArrayList<Object> events = new ArrayList<>();

    public void onSessionEvent(Object event) {
        this.events.add(event);
    }
}
