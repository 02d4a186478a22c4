// Stand-in for the player's wake lock manager, holding its wake lock.
package power;

public class WakeLockHolder {
    public android.os.PowerManager.WakeLock wakeLock;
}
