/*
 * Maps each URI to its stream session in a HashMap held inside State, which callers reach through
 * the state field. The map is not synchronized.
 */
package app.dispatch;

import android.net.Uri;

import java.util.HashMap;

/** Keeps the stream sessions by URI. */
public final class StreamRegistry {
    public final State state = new State();

    public static final class State {
        public final HashMap<Uri, d2.StreamSession> entries = new HashMap<>();
    }
}
