// Stand-in for the player's network type observer's receiver of connectivity changes.
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;

    public ConnectivityReceiver(int switchingField, NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((NetworkMonitor) this.owner).callbackExecutor.execute(new app.media.tasks.DispatchTask(11, this, context));
    }
}
