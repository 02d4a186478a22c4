/*
 * When a position source becomes ready, the loader keeps it as it is unless its duration is the
 * unknown value. In that case it wraps it in a PlaybackPositionSource tied to this loader, which
 * the example shows reporting the loader's durationUs. durationUs itself starts at that same
 * unknown value.
 */
package app.media.tasks;

/** Loads a source's samples and keeps the position source that becomes ready for it. */
public class SampleLoader {
    public long durationUs = -9223372036854775807L;
    public source.PositionSource positionSource;

    public void onPositionSourceReady(source.PositionSource positionSource) {
        // A source that knows no duration reports the loader's.
        this.positionSource = positionSource.getDurationUs() == -9223372036854775807L ? new PlaybackPositionSource(this, positionSource) : positionSource;
    }
}
