package app.camera;

/** Type 2: the camera library's initialization future. */
public final class InitializeTask {
    public final s.CameraX cameraX;

    public InitializeTask(int type, s.CameraX cameraX) {
        this.cameraX = cameraX;
    }

    public m6.b_2 a() {
        return this.cameraX.initialize();
    }
}
