// Stand-in for the media player's video frame.
package s2;

public class Frame {
}
