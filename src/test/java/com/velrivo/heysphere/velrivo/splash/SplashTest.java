package com.velrivo.heysphere.velrivo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.gdpr.GdprActivity;
import com.zwerl.zwerl.R;

import org.junit.Test;

import stubs.backend.ExpertClient;

/** The start: Splash routes as its presenter says, against the backend stand-in. */
public class SplashTest extends AppTestSupport {

    @Test
    public void newDeviceGetsShadowAccountAndReachesGdpr() throws Exception {
        launch(SplashActivity.class);
        // The splash starts the next screen itself; awaitStarted waits for that start, and launch
        // brings the started activity up.
        Activity gdpr = launch(awaitStarted());
        assertEquals(GdprActivity.class, gdpr.getClass());
        assertNotNull(find(gdpr, str(R.string.gdpr_title)));
        // The shadow account the stand-in made for this device id is the one the app now uses.
        assertEquals(ExpertClient.shadow(server, deviceId).agentId(), new SpherePreferences(app()).getAgentId());
    }

    @Test
    public void serverErrorOffersRetryWhichRoutesOnOnceServerRecovers() throws Exception {
        SplashActivity splash;
        // Config is changed only while holding the server's monitor.
        synchronized (server) {
            server.config().addProperty("fail", 500);
        }
        try {
            splash = launch(SplashActivity.class);
            await("the retry snackbar", () -> find(splash, str(R.string.something_wrong)));
            // Nothing was started while the error stood.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            synchronized (server) {
                server.config().remove("fail");
            }
        }
        // The flag is gone now, so the retry reaches a healthy server and routes on to GDPR.
        click(splash, str(R.string.retry));
        assertEquals(GdprActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void maintenanceFlagShowsItsTextAndStays() throws Exception {
        synchronized (server) {
            server.config().addProperty("maintenance", "Back at noon");
        }
        try {
            SplashActivity splash = launch(SplashActivity.class);
            await("the maintenance text", () -> find(splash, "Back at noon"));
            // Maintenance keeps the app on the splash, so no activity was started.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            synchronized (server) {
                server.config().remove("maintenance");
            }
        }
    }
}
