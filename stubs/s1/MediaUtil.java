// Stand-in for the media library's utilities: device description and time conversion.
package s1;

import android.os.Build;

public final class MediaUtil {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /**
     * Unlike usToMs, divides C.TIME_UNSET.
     */
    public static long toMillis(long timeUs) {
        return timeUs / 1000;
    }
}
