// Stand-in for the player's listener set: it keeps each event sent, with its id.
package player;

import java.util.ArrayList;

public class ListenerSet {
    public final ArrayList<Object[]> sent = new ArrayList<>();

    /**
     * No listener runs, unlike ExoPlayer.
     */
    public void sendEvent(int eventId, Object event) {
        this.sent.add(new Object[]{eventId, event});
    }
}
