// Stand-in for the player's inner listener that hands component events to the player.
package player;

public class PlayerListenerAdapter {
    public final PlayerEngine owner;

    public PlayerListenerAdapter(PlayerEngine owner) {
        this.owner = owner;
    }
}
