// Stand-in for the RTSP client's session and playback listener.
package i2;

import com.google.common.collect.ImmutableList;

public interface SessionListener {
    void onFailure(String message, Object error);

    void onPlaybackStarted(long startMs, ImmutableList timings);
}
