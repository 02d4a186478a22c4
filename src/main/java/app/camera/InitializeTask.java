/*
 * Holds a CameraX instance so its initialization can start later, when e0_2 of type 9 calls
 * initialize. Each call returns whatever cameraX.initialize returns, and the type argument is
 * ignored.
 */
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

/** Type 2: the camera library's initialization future. */
public final class InitializeTask {
    public final s.CameraX cameraX;

    public InitializeTask(int type, s.CameraX cameraX) {
        this.cameraX = cameraX;
    }

    public ListenableFuture initialize() {
        return this.cameraX.initialize();
    }
}
