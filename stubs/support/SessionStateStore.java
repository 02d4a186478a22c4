// Stand-in for the camera library's session state: its registry and its open-camera tracker.
package support;

import java.util.concurrent.atomic.LongAdder;

public class SessionStateStore {
    public final registry.RegistryState entries = new registry.RegistryState();
    public final LongAdder tracker = new LongAdder();
}
