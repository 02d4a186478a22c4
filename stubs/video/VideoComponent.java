// Stand-in for the player's video renderer part: its output and its frame listener call.
package video;

import java.util.function.Consumer;

public class VideoComponent extends factory.BuildContext {
    public VideoOutput output;

    public static void dispatchRender(Consumer<player.RenderEvent> listener, player.RenderEvent event) {
        listener.accept(event);
    }
}
