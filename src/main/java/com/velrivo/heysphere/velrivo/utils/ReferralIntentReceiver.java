/*
 * Receives the install referrer broadcast, passes it on to the analytics CampaignTrackingReceiver,
 * then parses the referrer extra as a URL query string. The campaign keys found there are packed
 * into an InstallReferrer and written to the injected preference store; keys that are absent
 * become null fields.
 */
package com.velrivo.heysphere.velrivo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.model.InstallReferrer;

import dagger.android.AndroidInjection;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class ReferralIntentReceiver extends BroadcastReceiver {

    private static final String TAG = ReferralIntentReceiver.class.getSimpleName();

    @Inject
    SpherePreferences referralStore;

    /**
     * Splits on ampersands and each pair at its first equals sign, URL-decoding both sides as
     * UTF-8. For example "utm_source=news%20letter&x&a=b=c" gives utm_source "news letter" and a
     * "b=c", while "x" is skipped for having no equals sign. A repeated key keeps its first
     * position but takes the later value.
     */
    private Map<String, String> parseQueryParams(String query) throws UnsupportedEncodingException {
        Map<String, String> output = new LinkedHashMap<>();

        // An empty query yields one empty pair with no equals sign, so the map comes back empty.
        for (String param : query.split("&")) {
            int keyEndIndex = param.indexOf("=");
            if (keyEndIndex != -1) {
                try {
                    String key = URLDecoder.decode(param.substring(0, keyEndIndex),
                            "UTF-8");
                    String value = URLDecoder.decode(param.substring(keyEndIndex + 1),
                            "UTF-8");
                    output.put(key, value);
                } catch (IllegalArgumentException exception) {
                    // A pair with a malformed escape is dropped.
                    Log.w(TAG, exception.toString());
                }
            }
        }

        return output;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // referralStore is filled only by this call, so it must run before the store is used
        // below.
        AndroidInjection.inject(this, context);

        Log.d(TAG, "Referral received");
        CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
        // The broadcast is handed on before parsing, so the analytics receiver gets it even when
        // the referrer is missing.
        receiver.onReceive(context, intent);

        String referrer = intent.getStringExtra("referrer");
        Log.d(TAG, "Referral: " + referrer);

        // Without a referrer extra nothing is stored.
        if (referrer != null) {
            try {
                Map<String, String> params = parseQueryParams(referrer);
                String utmSource = params.get("utm_source");
                String utmMedium = params.get("utm_medium");
                String utmCampaign = params.get("utm_campaign");
                String utmContent = params.get("utm_content");
                String utmTerm = params.get("utm_term");
                String network = params.get("network");
                String campaignId = params.get("campaignid");
                String physicalMs = params.get("loc_physical_ms");
                InstallReferrer referralInfo = new InstallReferrer(
                        utmSource,
                        utmMedium,
                        utmCampaign,
                        utmContent,
                        utmTerm,
                        network,
                        campaignId,
                        physicalMs
                );
                // Stores whatever was parsed; a referrer that matches none of the keys still
                // writes an InstallReferrer with all fields null.
                referralStore.setInstallReferrer(referralInfo);
            } catch (UnsupportedEncodingException exception) {
                Log.e(TAG, exception.toString());
            }
        }
    }
}
