// Stand-in for CameraX's preview use case, as built from a config.
package s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Preview implements UseCase {
    // The main-thread executor for surface requests.
    public static final Executor x = command -> new Handler(Looper.getMainLooper()).post(command);
    public Object q;
    public Object surfaceProvider;

    public Preview(y.m1_2 config) {
    }

    public void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }
}
