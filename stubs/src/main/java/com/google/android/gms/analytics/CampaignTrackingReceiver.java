// Stand-in for Google Analytics' campaign receiver: the served play-services-analytics 8.4.0 needs a
// play-services-basement of its own age (com.google.android.gms.common.internal.zzx is gone from the served
// 16.0.1), so it cannot run here. Only the member the app calls; it logs the campaign and sends nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("CampaignTrackingReceiver", "campaign " + intent.getStringExtra("referrer"));
    }
}
