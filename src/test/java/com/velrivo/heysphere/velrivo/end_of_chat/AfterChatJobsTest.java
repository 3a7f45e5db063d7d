package com.velrivo.heysphere.velrivo.end_of_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivity;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertInChatItemView;
import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatActivity;
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment;
import com.velrivo.heysphere.velrivo.chatvote.ChatVoteViewModel;
import com.velrivo.heysphere.velrivo.chatvote.ExpertFavouriteItemView;
import com.velrivo.heysphere.velrivo.chatvote.ExpertVoteItemView;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.rating.RatingFragment;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.zwerl.zwerl.R;

import org.junit.Test;

import stubs.backend.ExpertClient;

/** After a chat (rating, best-answer vote, favourite/block), chat requests, experts in a chat. */
public class AfterChatJobsTest extends AppTestSupport {
    private String me;

    /** Splash makes the shadow account; the user asks on the tag and the experts join; returns the query id. */
    private String ask(String tag, String... experts) throws Exception {
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        JsonObject macro = ExpertClient.shadow(server, deviceId).ask(tag, "How do I reset my laptop?");
        String threadId = macro.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString();
        for (String e : experts) ExpertClient.login(server, e + "@experts.test", e + "-pass").acceptLatest();
        return server.find("thread", threadId).get("query_id").getAsString();
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static boolean selected(Activity a, int id) {
        return a.findViewById(id).isSelected();
    }

    /** Taps a rating button once the presenter has finished the previous request (it drops taps while one runs). */
    private static void tapRating(EndOfChatActivity a, int id) throws Exception {
        Object p = ((RatingFragment) a.getSupportFragmentManager().getFragments().get(0)).presenter;
        java.lang.reflect.Field busy = p.getClass().getDeclaredField("isActionInProgress");
        busy.setAccessible(true);
        await("request done", () -> !busy.getBoolean(p));
        tap(a, id);
    }

    /** Rating: favourite, un-favourite and favourite again each reach the server; a failed block leaves it unblocked and the next tap blocks;
     * the favourite kept through the block can be removed. */
    /** The rating onboarding pager (nothing in the app starts it; opened as its manifest entry allows): Done closes only on the last page, back does nothing. */
    @Test
    public void ratingOnboardingPagerDoneOnLastPage() throws Exception {
        Activity a = launch(new Intent(app(), com.velrivo.heysphere.velrivo.rating.onboarding.RatingOnboardingActivity.class).putExtra("isExpert", false));
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        tap(a, R.id.done_b);
        a.onBackPressed();
        assertFalse(a.isFinishing());
        pager.setCurrentItem(1);
        tap(a, R.id.done_b);
        assertTrue(a.isFinishing());
    }

    /** The quiz opens for the requester about 1 time in 10 (300 draws: at least one, far from all), never for anyone else. */
    @Test
    public void quizOneInTenForRequesterOnly() throws Exception {
        String queryId = ask("tag-laptops", "anna");
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, "someone-else"));
        int[] quizzes = new int[2];
        for (int who = 0; who < 2; who++) {
            while (shadowOf(app()).getNextStartedActivity() != null) { }
            for (int i = 0; i < 300; i++) {
                a.presenter.start(queryId, who == 0 ? me : "someone-else");
                a.presenter.refresh();
            }
            for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().endsWith("EathQuizActivity")) quizzes[who]++;
            }
        }
        assertTrue("requester quizzes: " + quizzes[0], quizzes[0] >= 1 && quizzes[0] <= 90);
        assertEquals(0, quizzes[1]);
    }

    @Test
    public void ratingTogglesWorkAfterFirstToggleAndFailure() throws Exception {
        String queryId = ask("tag-android", "anna");
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, me));
        await("rating", () -> shown(a, R.id.yes_layout));
        tap(a, R.id.yes_layout);
        await("buttons", () -> shown(a, R.id.button_favourite_layout));
        tapRating(a, R.id.button_favourite_layout);
        await("favourite", () -> server.findAll("expertFavourite", "agent_id", me).size() == 1 && selected(a, R.id.button_favourite_iv));
        tapRating(a, R.id.button_favourite_layout);
        await("unfavourite", () -> server.findAll("expertFavourite", "agent_id", me).isEmpty() && !selected(a, R.id.button_favourite_iv));
        tapRating(a, R.id.button_favourite_layout);
        await("favourite again", () -> server.findAll("expertFavourite", "agent_id", me).size() == 1 && selected(a, R.id.button_favourite_iv));
        server.config().addProperty("fail", 500);
        tapRating(a, R.id.button_block_layout);
        await("block failed", () -> !selected(a, R.id.button_block_iv));
        server.config().remove("fail");
        tapRating(a, R.id.button_block_layout);
        await("blocked", () -> server.findAll("agentBlock", "agent_id", me).size() == 1 && selected(a, R.id.button_block_iv));
        tapRating(a, R.id.button_favourite_layout); // the block kept the favourite, as the app expects
        await("unfavourite after block", () -> server.findAll("expertFavourite", "agent_id", me).isEmpty() && !selected(a, R.id.button_favourite_iv));
        tapRating(a, R.id.button_block_layout);
        await("unblocked", () -> server.findAll("agentBlock", "agent_id", me).isEmpty() && !selected(a, R.id.button_block_iv));
    }

    /** Rating onboarding: the first rating vote shows the one-time sheet, whose Got it closes it; the next rating shows none. */
    @Test
    public void ratingOnboardingSheetShowsOnce() throws Exception {
        String queryId = ask("tag-android", "anna");
        for (int i = 0; i < 2; i++) {
            EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, me));
            await("rating", () -> shown(a, R.id.no_layout));
            tap(a, R.id.no_layout);
            assertEquals(i == 0, find(a, str(R.string.chat_vote_onboarding)) != null);
            if (i == 0) click(a, str(R.string.chat_vote_got_it));
            assertTrue(find(a, str(R.string.chat_vote_got_it)) == null && shown(a, R.id.continue_layout));
        }
    }

    /** The list row (of the given type) that shows this expert's name, or null. */
    private static View row(Activity a, String name, Class<?> type) {
        View v = find(a, name);
        while (v != null && !type.isInstance(v)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    /** Best-answer vote with two experts: pick, unpick and pick another (only that vote is queued); phase two with the
     * one-time sheet: favourite one, block the other; a failed submit is retried and sends the vote once, then closes. */
    @Test
    public void bestAnswerVoteWithTwoExpertsThenFavouriteAndBlock() throws Exception {
        String queryId = ask("tag-laptops", "anna", "ben");
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, me));
        await("two experts", () -> row(a, "Anna Novak", ExpertVoteItemView.class) != null && find(a, "Ben Okafor") != null);
        View annaVote = row(a, "Anna Novak", ExpertVoteItemView.class), benVote = row(a, "Ben Okafor", ExpertVoteItemView.class);
        annaVote.performClick(); // quick taps, before the list turns to phase two
        annaVote.performClick();
        benVote.performClick();
        click(a, str(R.string.chat_vote_got_it));
        assertTrue(new SpherePreferences(app()).isRatingOnboardingClientSeen());
        ChatVoteViewModel vote = (ChatVoteViewModel) ((ChatVoteFragment) a.getSupportFragmentManager().getFragments().get(0)).presenter;
        View anna = await("phase two", () -> row(a, "Anna Novak", ExpertFavouriteItemView.class));
        anna.findViewById(R.id.favourite_iv).performClick();
        await("favourite", () -> server.findAll("expertFavourite", "agent_id", me).size() == 1 && !vote.getActionInProgress());
        row(a, "Ben Okafor", ExpertFavouriteItemView.class).findViewById(R.id.block_iv).performClick();
        await("block", () -> server.findAll("agentBlock", "agent_id", me).size() == 1 && !vote.getActionInProgress());
        assertTrue(row(a, "Anna Novak", ExpertFavouriteItemView.class).findViewById(R.id.favourite_iv).isSelected());
        assertTrue(row(a, "Ben Okafor", ExpertFavouriteItemView.class).findViewById(R.id.block_iv).isSelected());
        server.config().addProperty("fail", 500);
        tap(a, R.id.bottom_finish_layout);
        await("submit failed", () -> find(a, str(R.string.please_wait)) == null);
        assertFalse(a.isFinishing());
        server.config().remove("fail");
        tap(a, R.id.bottom_finish_layout);
        await("closed", a::isFinishing);
        assertEquals(1, server.findAll("queryContributionVote", "query_id", queryId).size());
        assertEquals("agent-expert-ben", server.findAll("queryContributionVote", "query_id", queryId).get(0).get("voted_agent_id").getAsString());
    }

    /** The next activity the given one started whose class is type (others are skipped). */
    private static Intent next(Activity from, Class<?> type) throws Exception {
        return await(type.getSimpleName(), () -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) if (i.getComponent().getClassName().equals(type.getName())) return i;
            return null;
        });
    }

    /** Expert side: Home opens a chat request on the realtime event; it shows topic and question; Skip closes; Accept
     * opens the chat, whose header leaves the asker out of the experts; accepting a request whose query has ended shows the error dialog, whose OK closes. */
    @Test
    public void chatRequestSkipAcceptAndError() throws Exception {
        ExpertClient mine = ExpertClient.shadow(server, deviceId);
        Gson gson = new Gson();
        mine.call("PATCH", "/v2/me/personMeta", gson.fromJson("{\"is_expert\":true}", JsonObject.class));
        mine.call("POST", "/api/me/agentTags/batchCreateOrReset/", gson.fromJson("{\"tag_ids\":[\"tag-android\"]}", JsonObject.class));
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        await("realtime", () -> server.isSubscribed("presence-agent_events_proto@" + me));
        ExpertClient ben = ExpertClient.login(server, "ben@experts.test", "ben-pass");
        JsonObject hot = ben.ask("tag-android", "Why does my phone get hot?");
        Intent first = next(h, ChatRequestActivity.class);
        JsonObject swap = ben.ask("tag-android", "Can I swap the battery?");
        Intent second = next(h, ChatRequestActivity.class);

        ChatRequestActivity skip = launch(first);
        await("topic and question", () -> find(skip, "Android phones") != null && find(skip, "Why does my phone get hot?") != null);
        click(skip, str(R.string.chat_request_skip));
        assertTrue(skip.isFinishing());
        assertTrue(server.findAll("connectionRequest", "agent_id", me).stream().allMatch(c -> c.get("replied_at").isJsonNull()));

        ChatRequestActivity accept = launch(second);
        tap(accept, R.id.accept_layout);
        Intent chat = next(accept, ChatActivity.class);
        JsonObject request = server.findAll("connectionRequest", "agent_id", me).stream().filter(c -> !c.get("replied_at").isJsonNull()).findFirst().get();
        assertEquals(request.get("thread_id").getAsString(), ((ThreadFilter.Query) chat.getParcelableExtra("thread_filter")).getThreadId());
        assertTrue(accept.isFinishing());
        ChatActivity c = launch(chat);
        String conv = swap.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + conv));
        ben.say(conv, "It is glued in");
        await("client message", () -> find(c, "It is glued in"));
        while (shadowOf(c).getNextStartedActivity() != null) ;
        c.findViewById(R.id.expert_toolbar_layout).performClick();
        assertNull("the asker is no expert of the header", shadowOf(app()).getNextStartedActivity());

        ben.endThread(hot.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString());
        ChatRequestActivity ended = launch(first);
        tap(ended, R.id.accept_layout);
        await("error dialog", () -> find(ended, str(R.string.chat_request_error_title)));
        click(ended, str(R.string.ok));
        assertTrue(ended.isFinishing());
    }

    /** Experts in a chat, opened with the chat header's expert ids: lists the experts (a bot id is left out); a tap
     * opens the expert's public profile. */
    @Test
    public void expertsInChatListsAndOpensProfile() throws Exception {
        launch(SplashActivity.class);
        awaitStarted();
        ExpertsInChatActivity e = launch(ExpertsInChatActivity.Companion.createIntent(app(),
                java.util.Arrays.asList("agent-expert-anna", "00000000000000000000000000000001", "agent-expert-ben")));
        await("experts", () -> find(e, "Anna Novak") != null && find(e, "Ben Okafor") != null);
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) e.findViewById(R.id.rv)).getAdapter().getItemCount());
        row(e, "Ben Okafor", ExpertInChatItemView.class).performClick();
        assertEquals("agent-expert-ben", next(e, PublicProfileActivity.class).getStringExtra("agentId"));
    }

    /** The end-of-chat summary sheet: the asker votes this expert's answer best and ends the chat; Home shows the
     * pending in-app notification with title, topic, reward and level; its link opens the chat; closing acknowledges it. */
    @Test
    public void endOfChatSummarySheetShowsRewardAndIsAcknowledged() throws Exception {
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        ExpertClient mine = ExpertClient.shadow(server, deviceId);
        mine.call("PATCH", "/v2/me/personMeta", new Gson().fromJson("{\"is_expert\":true}", JsonObject.class));
        mine.call("POST", "/api/me/agentTags/batchCreateOrReset/", new Gson().fromJson("{\"tag_ids\":[\"tag-baking\"]}", JsonObject.class));
        ExpertClient anna = ExpertClient.login(server, "anna@experts.test", "anna-pass");
        String asked = anna.ask("tag-baking", "Why is my bread flat?").getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString();
        String queryId = server.find("thread", asked).get("query_id").getAsString();
        mine.acceptLatest();
        anna.vote(queryId, "expert", me);
        anna.endThread(asked);
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        await("summary sheet", () -> find(h, str(R.string.end_of_chat_summary_answered_title)));
        List<String> shown = texts(h);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Baking bread")));
        assertTrue(shown.toString(), shown.contains("Bronze") && shown.contains("Level 1")); // the badge earned, the level
        assertTrue(shown.toString(), shown.contains(app().getString(R.string.reward_reputation_title, 10))); // the points gained
        while (shadowOf(h).getNextStartedActivity() != null) ; // what Home opened by itself
        click(h, str(R.string.end_of_chat_summary_view_chat_action));
        String myThread = server.findAll("connectionRequest", "agent_id", me).get(0).get("thread_id").getAsString();
        assertEquals(myThread, ((ThreadFilter.Query) next(h, ChatActivity.class).getParcelableExtra("thread_filter")).getThreadId());
        for (View root : roots(h)) if (root.findViewById(R.id.close_layout) != null) root.findViewById(R.id.close_layout).performClick();
        await("acknowledged", () -> server.findAll("notification", "agent_id", me).get(0).get("acknowledged").getAsBoolean());
    }
}
