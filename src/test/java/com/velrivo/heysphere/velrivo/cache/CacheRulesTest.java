/*
 * Checks two cache rules under Robolectric: favourite-thread summaries come back twelve per page,
 * newest last message first, and the agent colour palette cycles through its stored colours. The
 * paging test wires a real ChatThreadManager, UserRepository and ExpertFavouriteRepository to
 * proxy fakes of the API, realtime and local data interfaces. Only the answers named in a fake
 * feed data in; every other call on it stays silent. All the managers share one SpherePreferences
 * built on the test application.
 */
package com.velrivo.heysphere.velrivo.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStoreImpl;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread;
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Runs on the platform Application class at SDK 35, so SpherePreferences below gets a real
 * Context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class CacheRulesTest {

    /**
     * One fixed agent id, used both as the attendant's agent and as the favourited expert in every
     * fake thread.
     */
    private static final String SYSTEM_AGENT = "00000000000000000000000000000001";

    /** An interface whose named methods answer as given; every other call answers empty. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        // The proxy handler first looks up the called method's name in answers and passes it the
        // call's arguments, so overloads that share a name share one answer.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (answers.containsKey(method.getName())) return answers.get(method.getName()).apply(args);
            // Unnamed methods answer by return type: empty streams, a completed Completable, a
            // Single that never emits, false for boolean and null for anything else; blockingGet
            // on an unanswered Single would wait forever.
            Class<?> r = method.getReturnType();
            if (r == Observable.class) return Observable.empty();
            if (r == Maybe.class) return Maybe.empty();
            if (r == Flowable.class) return Flowable.empty();
            if (r == Completable.class) return Completable.complete();
            if (r == Single.class) return Single.never();
            return r == boolean.class ? false : null;
        });
    }

    /**
     * Pairs each name with the answer after it, e.g. answers("a", f, "b", g) maps a to f and b to
     * g; a repeated name keeps its later answer, and an odd count makes i + 1 run past the array.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Function<Object[], Object>> answers(Object... nameThenAnswer) {
        Map<String, Function<Object[], Object>> map = new HashMap<>();
        for (int i = 0; i < nameThenAnswer.length; i += 2) {
            map.put((String) nameThenAnswer[i], (Function<Object[], Object>) nameThenAnswer[i + 1]);
        }
        return map;
    }

    /**
     * Builds the thread details for one id: a single attendant and a favourite that both name
     * SYSTEM_AGENT, with conversation id conv-<id>.
     */
    private static ApiThread thread(String id) {
        ApiResultPage<ApiAttendant> attendants = new ApiResultPage<>();
        attendants.setResultList(Collections.singletonList(new ApiAttendant("att-" + id, new Date(), SYSTEM_AGENT,
                "conv-" + id, null, id, null, null, null, null, null, null)));
        return new ApiThread(id, new Date(), "me", "conv-" + id, "active", null, null, null, null, attendants,
                new ApiExpertFavourite("fav-" + id, "me", SYSTEM_AGENT));
    }

    /**
     * Keeps page order, so the assertions check ordering as well as membership.
     */
    private static List<String> threadIds(List<FavouriteExpert> page) {
        List<String> ids = new ArrayList<>();
        for (FavouriteExpert f : page) ids.add(f.getThreadId());
        return ids;
    }

    /** 30 favourite threads, newest last message first: 12, then 12, then the last 6. */
    @Test
    public void favouritesArePagedByTwelveUpToTheLastPage() {
        // Thread i gets id t<i>, message id m<10+i> and i as its fifth field; the rating check
        // reads this back, so t29 carries 29.
        List<ApiIncessantThreadInfo> infos = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            infos.add(new ApiIncessantThreadInfo("t" + i, "a" + i, "c" + i, "m" + (10 + i), i, null, null));
        }
        // Only these three calls answer; getThreadDetails and getChatElement put their first
        // argument into what they return, so each result stays tied to the thread it was asked
        // for.
        SphereApiService api = fake(SphereApiService.class, answers(
                "getThreadInfos", (Function<Object[], Object>) a -> Single.just(infos),
                "getThreadDetails", (Function<Object[], Object>) a -> Single.just(thread((String) a[0])),
                "getChatElement", (Function<Object[], Object>) a -> Single.just(new ApiChatElement("e", new Date(5), (String) a[0], "c", null) { })));
        RealtimeSyncService realtime = fake(RealtimeSyncService.class, answers());
        LocalDataSource local = fake(LocalDataSource.class, answers());
        SpherePreferences prefs = new SpherePreferences(RuntimeEnvironment.getApplication());
        UserRepository users = new UserRepository(local, api, prefs, new ExpertFavouriteRepository(prefs, api, local));
        ChatThreadManager manager = new ChatThreadManager(api, users, prefs, new IncessantThreadManager(api, realtime));

        // true starts from the first page: 30 threads, newest first, give t29 down to t18.
        List<FavouriteExpert> first = manager.loadThreadSummaries(true).blockingGet();
        assertEquals(Arrays.asList("t29", "t28", "t27", "t26", "t25", "t24", "t23", "t22", "t21", "t20", "t19", "t18"),
                threadIds(first));
        assertEquals(29, first.get(0).getRating());

        // false continues after the previous page and gives the next twelve, t17 to t6.
        List<FavouriteExpert> second = manager.loadThreadSummaries(false).blockingGet();
        assertEquals(Arrays.asList("t17", "t16", "t15", "t14", "t13", "t12", "t11", "t10", "t9", "t8", "t7", "t6"),
                threadIds(second));

        // The third page holds the remaining 30 - 24 = 6 threads, t5 to t0.
        List<FavouriteExpert> last = manager.loadThreadSummaries(false).blockingGet();
        assertEquals(Arrays.asList("t5", "t4", "t3", "t2", "t1", "t0"), threadIds(last));
    }

    /** Past the end the colours start again at the first one. */
    @Test
    public void conversationColoursWrapAround() {
        AgentTagStoreImpl store = new AgentTagStoreImpl();
        store.addColors(Arrays.asList("aa0000", "00aa00", "0000aa"));
        AgentColorPalette palette = new AgentColorPalette(store);
        // With three colours, index 3 wraps to 3 mod 3 = 0, the first colour, and index 7 wraps to
        // 7 mod 3 = 1, the second.
        assertEquals("aa0000", palette.getColor(0));
        assertEquals("aa0000", palette.getColor(3));
        assertEquals("00aa00", palette.getColor(7));
    }
}
