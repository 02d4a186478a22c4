// Stand-in for the camera library's handler of output requests: it keeps each request.
package capture;

import java.util.ArrayList;

public class OutputRequestHandler {
    public final ArrayList<OutputRequest> handled = new ArrayList<>();

    public void handle(OutputRequest request) {
        this.handled.add(request);
    }
}
