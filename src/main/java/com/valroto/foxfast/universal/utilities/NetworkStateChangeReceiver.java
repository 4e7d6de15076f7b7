/*
 * Turns system connectivity broadcasts into app-local broadcasts. After a 1.5-second delay it
 * checks connectivity, sends NETWORK_STATE_CHANGED only when the connected state differs from the
 * last one seen, and, whenever connected, sends NETWORK_WI_FI_CHANGED with a boolean extra under
 * WI_FI telling whether the link is Wi-Fi.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NetworkStateChangeReceiver extends BroadcastReceiver {

    public static final String NETWORK_STATE_CHANGED = "network_state_changed";
    public static final String WI_FI = "wi_fi";
    public static final String NETWORK_WI_FI_CHANGED = "network_wi_fi_state_changed";

    /**
     * Static so the last seen state survives across receiver instances; starting at true means the
     * first check broadcasts a change only if the device is offline.
     */
    private static boolean connectionState = true;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The Handler binds to the looper of the thread running onReceive, so the check runs on
        // that thread 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    boolean isConnected = UtilityNetworkState.isNetworkAvailable(context);
                    if (connectionState != isConnected) {
                        connectionState = isConnected;
                        sendNetworkStateChanged(context);
                    }
                    if (isConnected) {
                        sendWifiStateChanged(context);
                    }
                }
            }
        }, 1500);
    }

    private void sendNetworkStateChanged(Context context) {
        Intent intent = new Intent(NETWORK_STATE_CHANGED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void sendWifiStateChanged(Context context) {
        boolean isWifi = UtilityNetworkState.isWiFi(context);
        Intent intent = new Intent(NETWORK_WI_FI_CHANGED);
        intent.putExtra(WI_FI, isWifi);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
