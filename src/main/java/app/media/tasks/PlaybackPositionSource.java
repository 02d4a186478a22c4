/*
 * Wraps a position source and forwards everything to it except duration, which is read from the
 * owning loader on every call.
 */
package app.media.tasks;

public final class PlaybackPositionSource extends source.ForwardingPositionSource {
    public final SampleLoader owner;

    public PlaybackPositionSource(SampleLoader sampleLoader, source.PositionSource positionSource) {
        super(positionSource);
        this.owner = sampleLoader;
    }

    @Override
    public final long getDurationUs() {
        return this.owner.durationUs;
    }
}
