package com.velrivo.heysphere.velrivo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cloudinary.android.MediaManager;
import com.velrivo.heysphere.velrivo.api.ServerSetting;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.backend.BackendStub;

/**
 * Base of the tests that run the app as a user does: the manifest's application, the backend stand-in (one per
 * class, the app's "sphere.server" pointed at it) and a new device id per test. Robolectric gives every test a
 * new application with empty preferences and database. The app's background work runs on real threads
 * (Schedulers.io, timers); {@link #await} runs the main looper until what a test waits for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static BackendStub server;
    /** The ANDROID_ID this test's device has; the app sends it when it creates the shadow account. */
    protected String deviceId;

    @BeforeClass
    public static void startServer() {
        server = BackendStub.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    /** The system installs the manifest's content providers at process start (Robolectric leaves it to the test). */
    @Before
    @SuppressWarnings("unchecked")
    public void installProviders() throws Exception {
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (int i = 0; providers != null && i < providers.length; i++) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(providers[i].name), providers[i].authority);
        }
    }

    @Before
    public void newDevice() {
        deviceId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Each test is a new process: drops the process-wide Cloudinary MediaManager the app's graph initialises,
     * and the snackbar queue (a snackbar left shown would hold back the next test's one).
     */
    @After
    public void endProcess() throws Exception {
        Field instance = MediaManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        instance = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        instance.setAccessible(true);
        instance.set(null, null);
        instance = com.squareup.picasso.Picasso.class.getDeclaredField("singleton"); // its Stats thread may have died with the test's loopers
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String str(int resId) {
        return app().getString(resId);
    }

    /** Creates, starts and resumes the activity the intent names (or type), as the system does. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) throws ClassNotFoundException {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static <A extends Activity> A launch(Class<A> type) throws ClassNotFoundException {
        return launch(new Intent(app(), type));
    }

    /** Runs what is due on the main looper (Rx results of background threads arrive there). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition gives a value other than null/false; fails after 20 s. */
    protected static <T> T await(String what, Callable<T> condition) throws Exception {
        T value = poll(condition, Long.getLong("await.ms", 20000));
        if (value == null) fail("timed out waiting for " + what);
        return value;
    }

    /** Runs the main looper until the condition gives a value other than null/false, or null after ms. */
    protected static <T> T poll(Callable<T> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The next activity the app started (waits for it). */
    protected static Intent awaitStarted() throws Exception {
        return await("a started activity", () -> shadowOf(app()).getNextStartedActivity());
    }

    /** The first shown view (in the activity or its dialogs' windows) whose text is text; null if none. */
    protected static View find(Activity activity, String text) {
        for (View root : roots(activity)) {
            View v = find(root, text);
            if (v != null) return v;
        }
        return null;
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for the view with this text and taps it. */
    protected static void click(Activity activity, String text) throws Exception {
        await("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> find(activity, text)).performClick();
        idle();
    }

    /** The texts of the shown TextViews (and Buttons), in layout order. */
    protected static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Everything the activity shows: its window and the windows of dialogs/sheets over it. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : roots(activity)) texts(root, out);
        return out;
    }

    /** The activity's window and the windows shown over it (dialogs, bottom sheets, popups). */
    protected static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
            if (c == activity && !roots.contains(v)) roots.add(v);
        }
        return roots;
    }
}
