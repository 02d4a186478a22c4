// Stand-in for the player's utilities: the device's description.
package util;

public final class Platform {
    public static final String tag = s1.MediaUtil.DEVICE_INFO;
}
