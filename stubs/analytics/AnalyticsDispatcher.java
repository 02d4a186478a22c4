// Stand-in for the player's analytics collector: it keeps each event it sends.
package analytics;

import java.util.ArrayList;

public class AnalyticsDispatcher {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ArrayList<Object[]> sent = new ArrayList<>();

    public EventStamp eventStampFor(app.media.tasks.PeriodKey period) {
        return new EventStamp();
    }

    public EventStamp latestEventStamp() {
        return eventStampFor((app.media.tasks.PeriodKey) this.periodTracker.currentPeriod);
    }

    public void send(EventStamp stamp, int eventType, Object action) {
        // Only records the event, whereas the player's analytics collector hands each event to its
        // registered listeners.
        this.sent.add(new Object[]{stamp, eventType, action});
    }

    public static class PeriodTracker {
        public Object currentPeriod;
    }
}
