// Stand-in for the player's platform metrics listener, holding its playback session.
package analytics;

public class MetricsReporter {
    public final MetricsSession playbackSession = new MetricsSession();
}
