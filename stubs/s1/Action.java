// Stand-in for the media player's action: it keeps what it accepts.
package s1;

import java.util.ArrayList;

public class Action {
    public final ArrayList<Object> accepted = new ArrayList<>();

    public void accept(Object value) {
        accepted.add(value);
    }
}
