// Stand-in for the player's event of a video frame about to be rendered.
package player;

public class RenderEvent {
}
