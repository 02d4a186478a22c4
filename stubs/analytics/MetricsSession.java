// Stand-in for the platform's media metrics playback session: it keeps each event reported.
package analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import java.util.ArrayList;

/**
 * Only keeps events in reported, whereas the platform session sends each one to the system metrics
 * service.
 */
public class MetricsSession {
    public final ArrayList<Object> reported = new ArrayList<>();

    public void reportTrackChangeEvent(TrackChangeEvent event) {
        this.reported.add(event);
    }

    public void reportNetworkEvent(NetworkEvent event) {
        this.reported.add(event);
    }

    public void reportPlaybackErrorEvent(PlaybackErrorEvent event) {
        this.reported.add(event);
    }

    public void reportPlaybackMetrics(PlaybackMetrics metrics) {
        this.reported.add(metrics);
    }

    public void reportPlaybackStateEvent(PlaybackStateEvent event) {
        this.reported.add(event);
    }
}
