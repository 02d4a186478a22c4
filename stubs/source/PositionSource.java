// Stand-in for the player's map of positions in a source, which may know its duration.
package source;

public interface PositionSource {
    long getDurationUs();
}
