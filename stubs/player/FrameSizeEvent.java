// Stand-in for the player's listener event carrying a new frame size.
package player;

public final class FrameSizeEvent {
    public final media.FrameSize frameSize;

    public FrameSizeEvent(media.FrameSize frameSize) {
        this.frameSize = frameSize;
    }
}
