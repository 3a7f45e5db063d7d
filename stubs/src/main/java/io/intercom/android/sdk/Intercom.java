// Stand-in for Intercom's io.intercom.android.sdk.Intercom (intercom-sdk-base 10.6.0 is served, but its
// dependencies com.intercom:twig, intercom-commons, otto and nexus are not, so the served class cannot run
// here): only the members the app calls. It keeps the keys and the registered user and shows nothing.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static Intercom client;
    private final String apiKey;
    private final String appId;
    private Registration user;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom(apiKey, appId);
        }
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        user = registration;
    }

    public void displayMessenger() {
        Log.i("Intercom", "messenger for " + (user == null ? "no user" : user.getUserId()) + " (app " + appId + ")");
    }
}
