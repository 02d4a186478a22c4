// Stand-in for the player's description of a media source.
package source;

public class MediaSourceSpec {
}
