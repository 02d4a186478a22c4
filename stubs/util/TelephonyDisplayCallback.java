// Stand-in for the player's telephony callback that refines an LTE network by its display info.
package util;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class TelephonyDisplayCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor monitor;

    public TelephonyDisplayCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int type = displayInfo.getOverrideNetworkType();
        // 5G non-standalone (NR NSA, NR NSA mmWave, NR advanced) is 10; anything else stays 4G (5).
        this.monitor.updateNetworkType(type == 3 || type == 4 || type == 5 ? 10 : 5);
    }
}
