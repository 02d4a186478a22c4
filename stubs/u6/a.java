// Stand-in for a library's error log.
package u6;

import android.util.Log;

public final class a {
    public static void i(String message) {
        Log.e("CameraX", message);
    }
}
