// Stand-in for the player's scheduler of wake lock releases.
package util;

public class WakeLockScheduler {
    public final power.WakeLockHolder holder;

    public WakeLockScheduler(power.WakeLockHolder holder) {
        this.holder = holder;
    }
}
