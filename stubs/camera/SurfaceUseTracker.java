// Stand-in for the camera library's tracker of a surface's users and its pending completion.
package camera;

import java.util.HashSet;

public class SurfaceUseTracker {
    public final Object lock = new Object();
    public final HashSet<CameraClient> activeUsers = new HashSet<>();
    public futures.CompletionHandle completion;
    public Object completionFuture;
}
