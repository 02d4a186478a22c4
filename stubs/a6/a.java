// Stand-in for CameraX's mapping from the initialized library to the process camera provider.
package a6;

import java.util.function.Function;

public final class a implements Function {
    public a(int type) {
    }

    @Override
    public Object apply(Object input) {
        return m0.ProcessCameraProvider.b;
    }
}
