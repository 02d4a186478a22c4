// Stand-in for the player's network type observer: it keeps the last network type.
package util;

import java.util.concurrent.Executor;

public class NetworkMonitor {
    public final Executor callbackExecutor;
    public int networkType;

    public NetworkMonitor(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
