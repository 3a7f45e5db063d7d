package com.velrivo.heysphere.velrivo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.di.AppModule;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiShadowUser;

import io.reactivex.observers.TestObserver;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;
import stubs.backend.ExpertClient;

/** The app's own API and realtime classes against the backend stand-in (issue 4). */
@Config(application = Application.class)
public class BackendStandInTest extends AppTestSupport {
    private SpherePreferences prefs;
    private SphereApiService api;

    @Before
    public void setUp() {
        prefs = new SpherePreferences(app());
        // The client, Retrofit and data source as the app's graph provides them (di/AppModule).
        AppModule module = new AppModule();
        api = new SphereRemoteDataSource(module.provideApiService(module.provideHttpClient(deviceId, prefs)), deviceId, prefs);
    }

    private ApiShadowUser shadow() {
        ApiShadowUser user = api.getShadowUser().blockingFirst();
        prefs.setAgentId(user.getAgentId());
        prefs.setPersonId(user.getPersonId());
        return user;
    }

    @Test
    public void shadowAccountThenMe() {
        ApiShadowUser user = shadow();
        ApiAgent me = api.getCurrentAgent().blockingFirst();
        assertEquals(user.getAgentId(), me.getId());
        assertEquals(user.getPersonId(), me.getPerson().getPersonId());
        assertTrue(!me.getApiPersonMeta().isSignedUp());
    }

    @Test
    public void signUpThenPasswordLoginWithCookie() {
        String agentId = shadow().getAgentId();
        api.updateSettings("reader@mail.test", "secret-pw").blockingAwait();
        prefs.setCookie("");
        api.setAgentStatus("reader@mail.test", "secret-pw").blockingAwait();
        assertTrue(prefs.getCookie().startsWith("sphere_session="));
        ApiAgent me = api.getCurrentAgent().blockingFirst();
        assertEquals(agentId, me.getId());
        assertEquals("reader@mail.test", me.getPerson().getEmail());
        assertTrue(me.getApiPersonMeta().isSignedUp());
    }

    @Test
    public void wrongPasswordIsRefused() {
        shadow();
        api.updateSettings("other@mail.test", "right-pw").blockingAwait();
        Throwable error = api.setAgentStatus("other@mail.test", "wrong-pw").blockingGet();
        assertEquals(401, ((HttpException) error).code());
    }

    @Test
    public void expertMessageReachesPusherSubscriber() throws Exception {
        shadow();
        prefs.setPusherConfig(api.observeSphereConnection().blockingFirst().getPusherConfig());
        ApiMacro macro = api.findMacro("My phone gets hot", "tag-android").blockingFirst();
        String conversationId = macro.getConversations().get(0).getId();
        PusherClient pusher = new PusherClient(app(), prefs,
                new AnalyticsTracker(app(), prefs, new AppsFlyerTracker(app(), prefs)));
        TestObserver<ApiChatElement> received = pusher.observeChatElements().filter(m -> "Try a restart first".equals(((ApiMessage) m).getText())).test();
        pusher.start();
        pusher.getValue(conversationId);
        ExpertClient anna = ExpertClient.login(server, "anna@experts.test", "anna-pass");
        anna.acceptLatest();
        for (int i = 0; i < 50 && !server.isSubscribed("presence-conversation_events_proto@" + conversationId); i++) Thread.sleep(100);
        JsonObject sent = anna.say(conversationId, "Try a restart first");
        received.awaitCount(1, () -> {}, 5000);
        ApiMessage message = (ApiMessage) received.values().get(0);
        assertEquals(sent.get("id").getAsString(), message.getId());
        assertEquals(conversationId, message.getConversationId());
        pusher.reset();
    }
}
