/*
 * Receiver bound to one BaseActivity that turns connectivity broadcasts into online or offline
 * toasts. Each broadcast rechecks the network and toasts only when the result differs from
 * activity.isOnline, then stores the result. For example, with isOnline true, a broadcast while
 * disconnected shows the offline toast, and a second such broadcast shows nothing.
 */
package com.velrivo.heysphere.velrivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ConnectivityReceiver(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.isNetworkConnected()) {
            // is network turned on
            if (!activity.isOnline) {
                activity.showOnlineToast();
            }
            activity.isOnline = true;
        } else {
            // is network turned off
            if (activity.isOnline) {
                activity.showOfflineToast();
            }
            activity.isOnline = false;
        }
    }
}
