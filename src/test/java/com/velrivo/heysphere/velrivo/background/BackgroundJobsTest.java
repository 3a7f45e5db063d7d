/*
 * Tests the work that runs beside the screens: in-app and push notifications, the install
 * referrer, connectivity toasts, the realtime connection, image uploads, and foreground/background
 * analytics with Intercom. Most tests begin with start(), which runs splash for a new device and
 * keeps that SplashActivity. The field helper uses reflection to reach the app's internal objects
 * (the realtime client, the image uploader, the activity tracker) through fields on that activity
 * or the app component. The server's referral-claim endpoint serves as the trigger for
 * notifications, and tests wait on records the server stored or on log lines.
 */
package com.velrivo.heysphere.velrivo.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.PusherClient;
import com.velrivo.heysphere.velrivo.base.ActivityTracker;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.model.ImageResource;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.i.EventBusProvider;
import com.velrivo.heysphere.velrivo.i.a.EventPayload;
import com.velrivo.heysphere.velrivo.notifications.SphereMessagingService;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.velrivo.heysphere.velrivo.utils.ReferralIntentReceiver;
import com.zwerl.zwerl.R;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ExpertClient;

/** What runs beside the screens, from the app's start against the backend stand-in. */
public class BackgroundJobsTest extends AppTestSupport {
    /**
     * Kept from start() so that realtime() can reach the services this splash instance holds.
     */
    private SplashActivity splash;

    /** Splash as a new device (shadow account, profile sync, then AppsFlyer and realtime start). */
    private String start() throws Exception {
        splash = launch(SplashActivity.class);
        awaitStarted();
        return prefs().getAgentId();
    }

    /**
     * A new wrapper on each call, reading the same application preferences, so a value written by
     * the app is always read fresh.
     */
    private static SpherePreferences prefs() {
        return new SpherePreferences(app());
    }

    /**
     * Searches the object's class and then each superclass for a declared field with this name,
     * and reads the first one found. NoSuchFieldException is thrown only once the whole chain is
     * searched. The cast is unchecked, so a wrong type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The app-wide realtime service, as each screen's NotificationsPresenter holds it. */
    private PusherClient realtime() throws Exception {
        // Two steps by reflection: splash's lifecycleTracker, then its socketRepo.
        return field(field(splash, "lifecycleTracker"), "socketRepo");
    }

    /** Another device takes up my referral code: the stand-in notifies me (stored + notifications#create). */
    private static void claimMyCode(String me) {
        // Each call claims from a new shadow client named by nanoTime, so each claim comes from a
        // distinct device. The code is the first six characters of the agent id, so the id must
        // have at least six characters.
        ExpertClient.shadow(server, "claimer-" + System.nanoTime())
                .call("POST", "/v2/referralCodes/" + me.substring(0, 6) + "/referralCodeClaims/", "agent_id=x");
    }

    /**
     * True only for exactly count acknowledged notifications, so a step that acknowledged two at
     * once would fail.
     */
    private static boolean acknowledged(String me, int count) {
        return server.findAll("notification", "agent_id", me).stream()
                .filter(n -> n.get("acknowledged").getAsBoolean()).count() == count;
    }

    @Test
    public void inAppNotificationsPendingOneAtATimeThenRealtime() throws Exception {
        String me = start();
        // Two claims are made before home opens, so two notifications are pending when it starts.
        claimMyCode(me);
        claimMyCode(me);
        HomeActivity home = launch(HomeActivity.newIntent(app(), 3));
        String title = "Referral bonus";
        await("first pending sheet", () -> find(home, title));
        // Only one sheet is shown at a time, even with two pending.
        assertEquals(1, texts(home).stream().filter(title::equals).count());
        click(home, "OK");
        await("first acknowledged", () -> acknowledged(me, 1));
        click(home, "OK"); // the second one shows after the first is dismissed
        await("second acknowledged", () -> acknowledged(me, 2));
        // With both acknowledged, no third sheet appears within 300 ms.
        assertNull(poll(() -> find(home, title), 300));
        claimMyCode(me); // arrives by realtime on this screen
        click(home, "OK");
        await("realtime one acknowledged", () -> acknowledged(me, 3));
    }

    @Test
    public void pushShowsSystemNotificationOpeningSplashWhichRoutes() throws Exception {
        String me = start();
        // Exactly one device record: the push token was registered once at start.
        await("device token registered at start", () -> server.findAll("device", "agent_id", me).size() == 1);
        // Marks the GDPR terms as acknowledged on the server before the notification's splash
        // runs, since splash asks for that consent first.
        asMe("PATCH", "/v2/me/personMeta", "{\"acknowledged_gdpr_terms\":true}");
        // Subscribes before the message arrives so the posted event is recorded.
        TestObserver<Object> bus = EventBusProvider.getInstance().toObservable().test();
        BaseActivity.startedCount = 0; // the app is in the background
        Bundle data = new Bundle();
        data.putString("type", "requested_agent_online");
        data.putString("title", "Your expert is online");
        data.putString("body", "Anna is back");
        SphereMessagingService service = Robolectric.setupService(SphereMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(bus.values().get(0) instanceof EventPayload);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification must use main_channel, and that channel must exist on the
        // manager.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("main_channel", n.getChannelId());
        assertTrue(nm.getNotificationChannel("main_channel") != null);
        // The saved intent carries the message's type as an extra, which is what splash routes on.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("requested_agent_online", open.getStringExtra("type"));
        Thread.sleep(5); // a later message, a later millisecond
        data.putString("type", "new_message");
        service.onMessageReceived(new RemoteMessage(data));
        // Picks the newest notification by its when time; the sleep before ensures the two times
        // differ.
        Notification last = shadowOf(nm).getAllNotifications().stream().max(Comparator.comparingLong(x -> x.when)).get();
        assertEquals("new_message", shadowOf(last.contentIntent).getSavedIntent().getStringExtra("type")); // its own extras
        // Opening the first notification's intent starts splash, which must route on to the home
        // screen.
        launch(open);
        Intent next = awaitStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("selectedTab", -1)); // the favourites tab, where the expert is
    }

    /** A REST call with this device's session, as the app's own client makes it. */
    private static void asMe(String method, String path, String json) throws Exception {
        // Sends the request with the session cookie stored in preferences and closes the response
        // without reading it, to release the connection. JSON is the body's content type.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).header("Cookie", prefs().getCookie())
                .method(method, RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    @Test
    public void installReferrerIsStoredThenSentAtStart() throws Exception {
        // The referrer mixes an encoded space, a key with no value and a percent sign not followed
        // by two hex digits. The asserts show that the well-formed keys are still decoded.
        Intent referral = new Intent("com.android.vending.INSTALL_REFERRER").setClass(app(), ReferralIntentReceiver.class)
                .putExtra("referrer", "utm_source=ads%20net&utm_campaign=spring&broken&utm_content=50%off");
        app().sendBroadcast(referral);
        idle();
        // The source is stored decoded ("ads net") before any account exists.
        assertEquals("ads net", field(prefs().getInstallReferrer(), "source"));
        String me = start();
        // Returns the person meta only once it has source_extra, so the next line can read it
        // without a null check.
        JsonObject meta = await("referrer sent", () -> {
            JsonObject m = server.find("personMeta", me);
            return m != null && m.has("source_extra") ? m : null;
        });
        assertEquals("spring", meta.getAsJsonObject("source_extra").get("utm_campaign").getAsString());
        // The stored referrer is cleared once it has been sent, so it is not sent again.
        await("sent referrer dropped", () -> prefs().getInstallReferrer() == null);
    }

    @Test
    public void connectivityToastsOnlyOnChange() throws Exception {
        splash = launch(SplashActivity.class);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts toasts relative to this baseline, since toasts from launching splash may already
        // be counted.
        int before = ShadowToast.shownToastCount();
        // A null active network is what the app reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(str(R.string.connection_offline), ShadowToast.getTextOfLatestToast());
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // still offline: silent
        idle();
        // Two offline broadcasts produced a single toast.
        assertEquals(before + 1, ShadowToast.shownToastCount());
        // A connected Wi-Fi network counts as back online and gives the online toast.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(str(R.string.connection_online), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realtimeConnectsAuthorisesDecodesReconnectsAndResets() throws Exception {
        String me = start();
        // The agent's presence channel is named from the agent id.
        String agentChannel = "presence-agent_events_proto@" + me;
        await("agent presence channel authorised with the session", () -> server.isSubscribed(agentChannel));
        PusherClient pusher = realtime();
        TestObserver<Boolean> state = pusher.observeConnectionState().test();
        TestObserver<ApiNotification> notes = pusher.observeNotifications().test();
        // Reaches the server's open realtime sockets by reflection and closes each with code 1001,
        // a WebSocket "going away" close.
        for (Object ws : ((Map<?, ?>) field(field(server, "realtime"), "sockets")).keySet()) {
            ws.getClass().getMethod("close", int.class).invoke(ws, 1001); // the server drops the socket
        }
        // The connection state must have gone false at some point and its latest value must be
        // true.
        await("reconnected", () -> state.values().contains(false) && state.values().get(state.values().size() - 1));
        await("resubscribed", () -> server.isSubscribed(agentChannel));
        claimMyCode(me);
        // Waits up to ten seconds for the notification that the claim pushes over the reconnected
        // socket.
        notes.awaitCount(1, () -> { }, 10000);
        assertTrue(notes.values().get(0) instanceof ApiNotification.Generic);
        // reset must leave the channel, and start must join it again.
        pusher.reset();
        await("unsubscribed on reset", () -> !server.isSubscribed(agentChannel));
        pusher.start();
        await("subscribed again after reset", () -> server.isSubscribed(agentChannel));
    }

    /** Runs the upload job Cloudinary scheduled (android-job on JobScheduler), as PlatformJobService does. */
    private static void runScheduledJob() throws Exception {
        // Waits up to three seconds for the job the upload scheduled. If none appears, returns
        // without running anything.
        JobRequest job = poll(() -> JobManager.instance().getAllJobRequests().stream().findFirst().orElse(null), 3000);
        if (job == null) return;
        JobProxy.Common common = new JobProxy.Common(app(), new JobCat("test"), job.getJobId());
        // Runs the pending request in place, with no JobScheduler involved.
        common.executeJobRequest(common.getPendingRequest(true, true), null);
    }

    @Test
    public void imageUploadHandsBackIdAndReportsFailure() throws Exception {
        start();
        // The uploader is read from the app component's tracker by reflection.
        ImageUploader uploader = field(((SphereApplication) app()).getAppComponent().getTracker(), "imageUploader");
        File png = new File(app().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes the bytes of the Base64 literal as avatar.png, so the upload has a real file
            // to send.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        }
        TestObserver<ImageResource> ok = uploader.uploadImage(Uri.fromFile(png)).test();
        runScheduledJob();
        ImageResource image = await("uploaded", () -> ok.values().isEmpty() ? null : ok.values().get(0));
        // The returned id keeps the file's .png extension.
        assertTrue(image.getImageId().endsWith(".png"));
        TestObserver<ImageResource> failed = uploader.uploadImage(Uri.fromFile(new File(png.getParent(), "missing.png"))).test();
        runScheduledJob();
        // A missing file must end in exactly one error instead of a value.
        await("failure reported", () -> failed.errorCount() == 1);
    }

    @Test
    public void foregroundBackgroundAnalyticsAndIntercom() throws Exception {
        com.appsflyer.AppsFlyerLib.getInstance().setDebugLog(true);
        String me = start();
        // Intercom's registered user is the new device's agent id.
        Registration user = field(Intercom.client(), "user");
        assertEquals(me, user.getUserId());
        // Setting the started count to zero puts the app in the background, so the next activity
        // start counts as coming to the foreground.
        BaseActivity.startedCount = 0;
        // Clears the logs, so the checks below see only entries from this point on.
        ShadowLog.clear();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app(), 4)).setup();
        idle();
        ActivityTracker tracker = field(field(c.get(), "lifecycleTracker"), "activityTracker");
        // The tracker identifies activities by hashCode, and the new home screen is the top one.
        assertTrue(tracker.isTopActivity(c.get().hashCode()));
        RecyclerView rows = await("profile rows", () -> { RecyclerView r = c.get().findViewById(R.id.rv); return r != null && r.getAdapter() != null ? r : null; });
        // Scrolls to the last row so the help row gets bound and becomes findable.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Clicks the help text and each ancestor up to the list, since which view holds the row's
        // listener is not fixed.
        for (View v = await("help row", () -> find(rows, str(R.string.profile_help_centre))); v != rows; v = (View) v.getParent()) {
            v.performClick(); // the row takes the tap
        }
        assertTrue(ShadowLog.getLogsForTag("Intercom").stream().anyMatch(l -> l.msg.contains(me)));
        await("foreground event at AppsFlyer", () -> appsFlyerGot("app_foregrounded", "home_profile"));
        // Stopping the activity takes it off the top and sends the app to the background.
        c.stop();
        assertFalse(tracker.isTopActivity(c.get().hashCode()));
        await("background event at AppsFlyer", () -> appsFlyerGot("app_backgrounded", "home_profile"));
    }

    /** AppsFlyer (served 4.8.13, debug log on) logs each event it sends. */
    private static boolean appsFlyerGot(String event, String screen) {
        // A match needs the AppsFlyer tag, the exact event name and the screen name in the same
        // log line.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.tag.startsWith("AppsFlyer") && l.msg.contains("\"eventName\":\"" + event + "\"")
                && l.msg.contains(screen));
    }
}
