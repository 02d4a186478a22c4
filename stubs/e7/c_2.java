// Stand-in for CameraX's lifecycle camera provider.
package e7;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;

public final class c_2 {
    public final Object X = new Object();
    // The initialization future, the shutdown future and the initialized library.
    public Object Y;
    public Object Z = new b0.d_2(Futures.immediateVoidFuture());
    public Object b0_3;
    public final ArrayList<m0.LifecycleCamera> bound = new ArrayList<>();

    // Unbinds all.
    public void f() {
        this.bound.clear();
    }

    // Sets the camera operating mode.
    public static void b(c_2 provider, int mode) {
        ((s.CameraX) provider.b0_3).g.b.a = mode;
    }

    // Binds the selected camera to the owner's lifecycle.
    public static m0.LifecycleCamera c(c_2 provider, androidx.lifecycle.LifecycleOwner owner, s.CameraSelector selector, f4.b_2 useCases) {
        CameraManager manager = ((s.CameraX) provider.b0_3).g.a;
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == selector.a) {
                    // Builds a new camera on every call and ignores the owner and use cases,
                    // whereas CameraX reuses the owner's existing LifecycleCamera and binds the
                    // use cases to it.
                    m0.LifecycleCamera camera = new m0.LifecycleCamera(new y.c_2(new l.d0_2(new p1.h0_2(characteristics))));
                    provider.bound.add(camera);
                    return camera;
                }
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
