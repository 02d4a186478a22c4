// Stand-in for the player's timeline made of its sources' timelines, their periods in turn.
package player;

import media.TimelineSnapshot;

public class MultiTimeline extends TimelineSnapshot {
    public final TimelineSnapshot[] parts;

    public MultiTimeline(TimelineSnapshot... parts) {
        this.parts = parts;
        for (TimelineSnapshot part : parts) {
            this.periodOffsetsUs.putAll(part.periodOffsetsUs);
        }
    }
}
