package app.media.tasks;

public final class PlaybackPositionSource extends source.ForwardingPositionSource {
    public final SampleLoader owner;

    public PlaybackPositionSource(SampleLoader sampleLoader, source.PositionSource positionSource) {
        this.owner = sampleLoader;
        super(positionSource);
    }

    @Override
    public final long getDurationUs() {
        return this.owner.durationUs;
    }
}
