/*
 * Checks that seen marks passed to SeenMessageManager wait on the computation scheduler and go out
 * through the API's sendMessage only when a 5 second window closes. It also checks that a 409
 * reply stops the same mark from being sent again. A dynamic proxy fakes each service interface
 * and a TestScheduler stands in for computation time. Io and main-thread work run inline, so each
 * send lands in the recorded list during advanceTimeBy itself.
 */
package com.velrivo.heysphere.velrivo.seen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import retrofit2.Response;

/** Seen marks wait out a 5 s window and send only the last one; a 409 answer counts as done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeenMessageManagerTest {
    /**
     * Virtual clock: nothing timed on the computation scheduler fires until the test advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Each sendMessage call is recorded here as its first three arguments joined by slashes.
     */
    private final List<String> sent = new ArrayList<>();

    /**
     * Builds a proxy that answers only methods named sendMessage with the given function; any
     * other method returns Observable.never().
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.Function<Object[], Object> sendMessage) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) ->
                m.getName().equals("sendMessage") ? sendMessage.apply(args) : Observable.never());
    }

    /**
     * Undoes the scheduler hooks so these overrides cannot leak into other tests.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void lastMarkInWindowIsSentAndConflictCountsAsDone() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs io and main-thread work on the calling thread, so no extra waiting is
        // needed after advancing the clock.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        SpherePreferences prefs = new SpherePreferences(RuntimeEnvironment.getApplication());
        // This id becomes the first sendMessage argument.
        prefs.setPersonId("person1");
        SphereApiService api = fake(SphereApiService.class, args -> {
            sent.add(args[0] + "/" + args[1] + "/" + args[2]);
            // Every send fails with HTTP 409 and an empty body.
            return Completable.error(new HttpException(Response.error(409, ResponseBody.create(null, ""))));
        });
        SeenMessageManager manager = new SeenMessageManager(prefs, api,
                new IncessantThreadManager(api, fake(RealtimeSyncService.class, a -> null)));

        manager.sendLastSeen("att1", "m1", false);
        manager.sendLastSeen("att1", "m2", false);
        manager.sendLastSeen("att1", "m3", true);
        // At 4 s the window is still open, so nothing has been sent.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        assertEquals(0, sent.size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // At 5 s exactly one send has gone out.
        assertEquals(1, sent.size());
        // It carries m2: m1 was superseded, and m3, passed with true, is not the mark sent.
        assertEquals("person1/att1/m2", sent.get(0));

        manager.sendLastSeen("att1", "m2", false);
        // m2 already drew a 409, so marking it again makes no call even after 10 more seconds.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(1, sent.size());
    }
}
