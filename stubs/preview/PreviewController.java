// Stand-in for the camera library's preview controller, with the sink of its output requests.
package preview;

import java.util.function.Consumer;

public class PreviewController {
    public final Consumer<capture.OutputRequest> requestSink;

    public PreviewController(Consumer<capture.OutputRequest> requestSink) {
        this.requestSink = requestSink;
    }
}
