// Stand-in for the player's utilities: the device's description.
package util;

import android.os.Build;

public final class Platform {
    public static final String tag = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
