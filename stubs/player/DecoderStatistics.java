// Stand-in for the player's decoder counters.
package player;

public class DecoderStatistics {
}
