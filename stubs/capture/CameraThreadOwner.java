// Stand-in for the camera library's owner of the camera thread, its executor and session state.
package capture;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

public class CameraThreadOwner {
    public final support.SessionStateStore sessionState = new support.SessionStateStore();
    public HandlerThread handlerThread;
    public Executor executor;
}
