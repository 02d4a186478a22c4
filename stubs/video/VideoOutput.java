// Stand-in for the player's video output, with the listener of its frame size.
package video;

public class VideoOutput {
    public final SizeListener sizeListener;

    public VideoOutput(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface SizeListener {
        void onFrameSizeChanged(media.FrameSize frameSize);
    }
}
