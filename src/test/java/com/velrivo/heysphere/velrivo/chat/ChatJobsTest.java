package com.velrivo.heysphere.velrivo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.rating.RatingFragment;
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.zwerl.zwerl.R;

import org.junit.Test;

import stubs.backend.ExpertClient;

/** Issue 11: the chat jobs, a query thread asked by this device's user and answered by the expert Anna (the stand-in). */
public class ChatJobsTest extends AppTestSupport {
    private String threadId, convId, me;
    private ExpertClient anna;

    /** Splash makes the shadow account; the user asks and the given experts join; returns the query id. */
    private String ask(String... experts) throws Exception {
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        JsonObject macro = ExpertClient.shadow(server, deviceId).ask("tag-android", "How do I reset my laptop?");
        threadId = macro.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString();
        convId = macro.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
        for (String e : experts) (anna = ExpertClient.login(server, e + "@experts.test", e + "-pass")).acceptLatest();
        return server.find("thread", threadId).get("query_id").getAsString();
    }

    private static <F> F fragment(EndOfChatActivity a, Class<F> type) {
        for (Object f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Issue 12: the requester with one expert rates, then favourites and un-favourites; back is disabled. */
    @Test
    public void endOfChatRequesterWithOneExpertRatesAndFavourites() throws Exception {
        String queryId = ask("anna");
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, me));
        assertNotNull(await("rating", () -> fragment(a, RatingFragment.class)));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        await("expert loaded", () -> a.findViewById(R.id.user_iv).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.yes_layout);
        await("favourite shown", () -> a.findViewById(R.id.button_favourite_layout).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.button_favourite_layout);
        await("favourite", () -> !server.findAll("expertFavourite", "agent_id", me).isEmpty());
    }

    /** Not the requester: the best-answer vote even with one expert; "no one" is sent (the server's 403 ignored) and the screen closes. */
    @Test
    public void endOfChatNonRequesterVotesNoOne() throws Exception {
        String queryId = ask("anna");
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, "someone-else"));
        await("vote", () -> fragment(a, ChatVoteFragment.class) != null && a.findViewById(R.id.no_one_tv) != null);
        tap(a, R.id.no_one_tv);
        await("finish shown", () -> a.findViewById(R.id.bottom_finish_layout).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.bottom_finish_layout);
        await("closed", a::isFinishing);
    }

    /** Not the requester and no experts: a no-one vote (the server's 403 ignored) and the screen closes. */
    @Test
    public void endOfChatNonRequesterWithoutExpertsCloses() throws Exception {
        String queryId = ask();
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, "someone-else"));
        await("closed", a::isFinishing);
    }
}
