// Stand-in for the camera library's tracker of the active surface request.
package preview;

import android.util.Size;

public class SurfaceRequestTracker {
    public capture.OutputRequest activeRequest;
    public Size activeResolution;
    public support.CleanupTask pendingCleanup;
}
