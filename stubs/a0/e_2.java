// Stand-in for CameraX's initialization callback (type 23); it also carries a handler in X.
package a0;

import com.google.common.util.concurrent.FutureCallback;

public final class e_2 extends LocationMapper implements FutureCallback {
    public e_2(Object x, Object y, Object z, int type, boolean flag) {
        super(x, y, z, type, flag);
    }

    // X is the lifecycle camera provider and Y the camera library instance that was initialized.
    @Override
    public void onSuccess(Object value) {
        ((e7.c_2) this.X).b0_3 = this.Y;
    }

    @Override
    public void onFailure(Throwable error) {
        e7.c_2 provider = (e7.c_2) this.X;
        synchronized (provider.X) {
            provider.Y = null;
        }
    }
}
