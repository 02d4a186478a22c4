// Stand-in for the player's holder of one media source and its timeline.
package player;

public class SourceHolder {
    public media.TimelineSnapshot timeline;
}
