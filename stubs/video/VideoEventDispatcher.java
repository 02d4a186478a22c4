// Stand-in for the player's video renderer event dispatcher.
package video;

public class VideoEventDispatcher {
    public final player.PlayerListenerAdapter listenerAdapter;

    public VideoEventDispatcher(player.PlayerListenerAdapter listenerAdapter) {
        this.listenerAdapter = listenerAdapter;
    }
}
