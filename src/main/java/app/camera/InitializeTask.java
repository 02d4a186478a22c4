package app.camera;

/** Type 2: the camera library's initialization future. */
public final class InitializeTask {
    public final s.s_2 cameraX;

    public InitializeTask(int type, s.s_2 cameraX) {
        this.cameraX = cameraX;
    }

    public m6.b_2 a() {
        return this.cameraX.initialize();
    }
}
