// Stand-in for the player's timeline: its periods, in order, each with its offset.
package media;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TimelineSnapshot {
    public final LinkedHashMap<Object, Long> periodOffsetsUs = new LinkedHashMap<>();

    public boolean isEmpty() {
        return this.periodOffsetsUs.isEmpty();
    }

    public void getPeriod(Object uid, PeriodInfo period) {
        period.index = new ArrayList<>(this.periodOffsetsUs.keySet()).indexOf(uid);
        period.offsetUs = this.periodOffsetsUs.get(uid);
    }
}
