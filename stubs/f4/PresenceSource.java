// Stand-in for the camera library's camera presence source: it keeps its source and the last update.
package f4;

import java.util.ArrayList;

public class PresenceSource {
    public final Object source;
    public ArrayList cameras;
    public s.CameraFailure failure;

    public PresenceSource(Object source) {
        this.source = source;
    }

    public void update(ArrayList cameras, s.CameraFailure failure) {
        this.cameras = cameras;
        this.failure = failure;
    }
}
