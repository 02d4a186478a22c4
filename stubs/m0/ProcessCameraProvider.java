// Stand-in for CameraX's process camera provider.
package m0;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider b = new ProcessCameraProvider(new e7.c_2());
    public final e7.c_2 a;

    public ProcessCameraProvider(e7.c_2 provider) {
        this.a = provider;
    }
}
