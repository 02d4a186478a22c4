// Stand-in for the player's playback info: timeline, period, position.
package player;

public class PlaybackState {
    public final media.TimelineSnapshot timeline;
    public final app.media.tasks.PeriodKey periodKey;
    public final long positionUs;
    public final long lastPositionUs;

    public PlaybackState(media.TimelineSnapshot timeline, app.media.tasks.PeriodKey periodKey, long positionUs, long lastPositionUs) {
        this.timeline = timeline;
        this.periodKey = periodKey;
        this.positionUs = positionUs;
        this.lastPositionUs = lastPositionUs;
    }
}
