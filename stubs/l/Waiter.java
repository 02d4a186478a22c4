// Stand-in for the camera library's wait for a capture result holding a value.
package l;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

public class Waiter {
    public final CaptureResult.Key<?> key;
    public final Object value;

    public Waiter(CaptureResult.Key<?> key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean matches(TotalCaptureResult result) {
        return Objects.equals(value, result.get(key));
    }
}
