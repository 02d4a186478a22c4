// Stand-in for the player's analytics event time: the period it stands for.
package analytics;

public final class EventStamp {
    public final app.media.tasks.PeriodKey period;

    public EventStamp(app.media.tasks.PeriodKey period) {
        this.period = period;
    }
}
