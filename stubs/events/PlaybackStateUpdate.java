// Stand-in for the player's playback info update sent from its playback thread.
package events;

public class PlaybackStateUpdate {
    public final player.PlaybackState state;
    public final int operationCount;
    public final boolean hasDiscontinuity;
    public final int discontinuityReason;

    public PlaybackStateUpdate(player.PlaybackState state, int operationCount, boolean hasDiscontinuity, int discontinuityReason) {
        this.state = state;
        this.operationCount = operationCount;
        this.hasDiscontinuity = hasDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
