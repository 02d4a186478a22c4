// Stand-in for the CameraX instance: initialization finds the device's cameras.
package s;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    public final Context context;
    public l.n_2 g;

    public CameraX(Context context, Object config) {
        this.context = context;
    }

    /**
     * Completes at once on the calling thread, whereas CameraX initializes on a background
     * executor and returns a future that is still pending.
     */
    public ListenableFuture initialize() {
        CameraManager manager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (manager.getCameraIdList().length == 0) {
                throw new IllegalStateException("No cameras available");
            }
        } catch (Exception e) {
            return new b0.d_2(Futures.immediateFailedFuture(e));
        }
        this.g = new l.n_2(manager);
        return new b0.d_2(Futures.immediateVoidFuture());
    }
}
