// Stand-in for the player's position source that hands each call on to another.
package source;

public class ForwardingPositionSource implements PositionSource {
    public final PositionSource positionSource;

    public ForwardingPositionSource(PositionSource positionSource) {
        this.positionSource = positionSource;
    }

    @Override
    public long getDurationUs() {
        return this.positionSource.getDurationUs();
    }
}
