// Stand-in for the player's analytics event time: the period and the clock when it was made.
package analytics;

public final class EventStamp {
    public final app.media.tasks.PeriodKey period;
    public final long realtimeMs = android.os.SystemClock.elapsedRealtime();

    public EventStamp(app.media.tasks.PeriodKey period) {
        this.period = period;
    }
}
