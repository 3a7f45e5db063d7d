/*
 * Drives the Home screen, the topic picker, the expert application flow and the held-topics screen
 * under Robolectric, and checks both what the screens show and which records the test server ends
 * up holding. Each test calls start() first. start() runs the splash screen to set up the device
 * account and returns its agent id, which later server lookups filter on. The helpers find views
 * by their visible text and climb the view tree to the clickable or checkable row. While they poll
 * they draw frames, so list animations move forward. Tab numbers passed to HomeActivity.newIntent
 * are checked against getCurrentTab and against the fragment tag that must then be visible.
 */
package com.velrivo.heysphere.velrivo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.zwerl.zwerl.R;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.chat_request.ChatRequestActivity;
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.picker.PickerActivity;
import com.velrivo.heysphere.velrivo.picker.PickerFragment;
import com.velrivo.heysphere.velrivo.picker.PickerTagTickerView;
import com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity;
import com.velrivo.heysphere.velrivo.terms.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.ExpertClient;

/** The Home shell, the picker, the expert application and my topics, against the backend stand-in. */
public class HomeJobsTest extends AppTestSupport {

    /** Splash as a new device: the shadow account and its session. */
    static String start() throws Exception {
        // Waits until splash starts its next screen before reading the stored agent id, so the id
        // belongs to the session that splash set up.
        launch(SplashActivity.class);
        awaitStarted();
        return new SpherePreferences(app()).getAgentId();
    }

    /**
     * Clicks the view and then lets the main looper run, so any screen change or request the click
     * posts has happened before the caller asserts. A missing id makes performClick throw a
     * NullPointerException.
     */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the fragment only when it is attached under this tag and also visible. A hidden
     * fragment gives null, so await keeps polling until a tab switch really shows it.
     */
    static Fragment shown(FragmentActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void homeTabsSwitchAndNewIntentSelects() throws Exception {
        start();
        // setup() takes the activity through create, start and resume with a tab-2 intent, so the
        // first tab comes from the launch intent and not from a click.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app(), 2)).setup();
        HomeActivity h = c.get();
        idle();
        assertEquals(2, h.getCurrentTab());
        assertNotNull(await("favourites", () -> shown(h, "FavouritesFragment")));
        tap(h, R.id.profile_layout);
        assertEquals(4, h.getCurrentTab());
        assertNotNull(await("profile", () -> shown(h, "ProfileFragment")));
        // The new tab is checked only through its visible PickerFragment, not through a tab
        // number.
        tap(h, R.id.new_layout);
        assertNotNull(await("picker", () -> shown(h, "PickerFragment")));
        tap(h, R.id.answers_layout);
        assertEquals(3, h.getCurrentTab());
        assertNotNull(await("answers", () -> shown(h, "AnswersFragment")));
        // newIntent delivers tab 5 to the running activity, which must reselect the tab. The fresh
        // launch that follows checks the same mapping on a new instance.
        c.newIntent(HomeActivity.newIntent(app(), 5));
        idle();
        assertEquals(5, h.getCurrentTab());
        assertNotNull(await("picker again", () -> shown(h, "PickerFragment")));
        HomeActivity p = launch(HomeActivity.newIntent(app(), 4));
        assertEquals(4, p.getCurrentTab());
        assertNotNull(await("profile tab", () -> shown(p, "ProfileFragment")));
    }

    /** Taps the row showing this text. */
    public static void row(Activity a, String text) throws Exception {
        // Climbs from the text view to the nearest ancestor with a click listener, because list
        // rows take clicks on the row rather than on their text. If no ancestor has one, the climb
        // reaches a parent that is not a View and the cast throws.
        View v = see(a, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Draws the screen (a drawn frame runs the view animations the lists wait for), then looks for the text. */
    public static View drawn(Activity a, String text) {
        // An 8 by 8 bitmap is only there to give draw a Canvas. Nothing is read back from it.
        a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        return find(a, text);
    }

    /** Waits until the screen shows the text (drawing frames meanwhile); fails with what it shows. */
    public static View see(Activity a, String text) throws Exception {
        // The timeout comes from the await.ms system property and defaults to 20000 ms.
        View v = poll(() -> drawn(a, text), Long.getLong("await.ms", 20000));
        // On timeout the message lists the texts the screen does show, so a near-miss is easy to
        // see in the report.
        if (v == null) fail(text + " not shown; shown: " + texts(a));
        return v;
    }

    /** The tick box of the topic row with this name. */
    static CheckBox box(Activity a, String name) throws Exception {
        // Climbs to the enclosing PickerTagTickerView and takes its checkbox, so the name text and
        // the tick box need not be the same view.
        View v = see(a, name);
        while (!(v instanceof PickerTagTickerView)) v = (View) v.getParent();
        return v.findViewById(R.id.checkbox);
    }

    /** Ticks (or unticks) the topic row with this name. */
    static void tick(Activity a, String name) throws Exception {
        box(a, name).performClick();
        idle();
    }

    @Test
    public void pickerSearchesThenAsksOnTopicAfterTermsAndOpensChat() throws Exception {
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 5));
        // The collection row showing marks that the tag tree has loaded.
        await("tag tree", () -> find(h, "Gadget help"));
        EditText search = h.findViewById(R.id.search_et);
        // Setting fail to 500 in the server config makes the search request fail, so the error
        // text and its retry button can be checked before the key is removed again.
        server.config().addProperty("fail", 500);
        search.setText("Andr"); // asking searches the trialable topics
        see(h, str(R.string.something_wrong));
        server.config().remove("fail");
        click(h, str(R.string.retry)); // the retry runs the search again
        see(h, "Android phones > Technology");
        search.setText("");
        see(h, "Gadget help");
        // With the search cleared, the tree returns and the question-suggestions row opens
        // SuggestionsActivity.
        row(h, str(R.string.picker_query_suggestions_title));
        Intent ask = await("ask screen", () -> shadowOf(h).getNextStartedActivity());
        assertEquals(SuggestionsActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(h).receiveResult(ask, Activity.RESULT_OK, PickerActivity.Companion.createResultIntent("Why is my phone slow?", "tag-android"));
        Intent terms = await("terms", () -> shadowOf(h).getNextStartedActivity());
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());
        // No query record exists yet: the picked question waits on the terms screen's result, and
        // only RESULT_OK from terms posts it with its context and tag id.
        assertTrue(server.findAll("query", "agent_id", me).isEmpty());
        shadowOf(h).receiveResult(terms, Activity.RESULT_OK, null);
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        JsonObject query = server.findAll("query", "agent_id", me).get(0);
        assertEquals("Why is my phone slow?", query.get("context").getAsString());
        assertEquals("tag-android", query.get("tag_id").getAsString());
    }

    @Test
    public void expertApplicationRefusesNoneThenPostsTicked() throws Exception {
        String me = start();
        PickerActivity a = launch(PickerActivity.Companion.createApplicationIntent(app(), null));
        // Opening the Technology row lists its topics. Applying with none ticked must keep the
        // screen open and post no agentTag record.
        row(a, "Technology");
        tap(a, R.id.apply_b); // nothing ticked: refused
        assertFalse(a.isFinishing());
        assertTrue(server.findAll("agentTag", "agent_id", me).isEmpty());
        tick(a, "Android phones");
        // A supplier that always returns null makes poll simply wait its full 1000 ms.
        poll(() -> null, 1000); // the tick is stored, then counted
        tap(a, R.id.apply_b);
        await("applied", a::isFinishing);
        assertEquals("tag-android", server.findAll("agentTag", "agent_id", me).get(0).get("tag_id").getAsString());
    }

    @Test
    public void myTopicsUntickDisables() throws Exception {
        // The account already holds two topics on the server before launch, so the list first
        // loads with both.
        ExpertClient.shadow(server, deviceId).call("POST", "/api/me/agentTags/batchCreateOrReset/", new Gson().fromJson("{\"tag_ids\":[\"tag-android\",\"tag-laptops\"]}", JsonObject.class));
        start();
        MyTopicsActivity a = launch(MyTopicsActivity.class);
        see(a, "android");
        // Unticking a held topic sets disabled on its agentTag record, which the wait below
        // checks, and the row then drops out of the list.
        tick(a, "laptops");
        await("disabled", () -> server.findAll("agentTag", "tag_id", "tag-laptops").stream()
                .anyMatch(t -> t.has("disabled") && t.get("disabled").getAsBoolean()));
        await("list without it", () -> find(a, "laptops") == null); // the disabled topic leaves the list
        assertNotNull(find(a, "android"));
        PickerActivity p = Robolectric.buildActivity(PickerActivity.class, PickerActivity.Companion.createApplicationIntent(app(), null))
                .setup().recreate().get(); // recreated, as on a rotation: one picker, not two
        idle();
        // Counting PickerFragment instances catches a fragment that is added again on recreate
        // next to the restored one.
        assertEquals(1, p.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PickerFragment).count());
        row(p, "Technology");
        assertTrue(box(p, "Android phones").isChecked()); // the held topic shows ticked
    }

    static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }

    static String threadOf(Intent chat) {
        // Asserts that the intent opens ChatActivity and returns the thread id from its
        // thread_filter extra. The extra must be a ThreadFilter.Query, or the cast throws.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return ((ThreadFilter.Query) chat.getParcelableExtra("thread_filter")).getThreadId();
    }

    @Test
    public void incomingConnectionRequestOpensChatRequest() throws Exception {
        ExpertClient mine = ExpertClient.shadow(server, deviceId);
        // The device account becomes an expert holding tag-android, so a question on that tag can
        // be routed to it as a connection request.
        mine.call("PATCH", "/v2/me/personMeta", json("{\"is_expert\":true}"));
        mine.call("POST", "/api/me/agentTags/batchCreateOrReset/", json("{\"tag_ids\":[\"tag-android\"]}"));
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        // The question is asked only after the app has subscribed to its agent events channel, so
        // the event it causes reaches this device.
        await("realtime", () -> server.isSubscribed("presence-agent_events_proto@" + me));
        ExpertClient.login(server, "ben@experts.test", "ben-pass").ask("tag-android", "Why does my phone get hot?");
        Intent request = await("chat request", () -> shadowOf(h).getNextStartedActivity());
        assertEquals(ChatRequestActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("Why does my phone get hot?", ((ConnectionRequest) request.getSerializableExtra("connectionRequest")).getContext());
    }

    @Test
    public void pendingThreadOpensChat() throws Exception {
        start();
        // This device's own account asks before Home opens. Home then starts ChatActivity for that
        // pending thread without a tap, and the opened thread must be the first thread of the
        // returned record.
        JsonObject macro = ExpertClient.shadow(server, deviceId).ask("tag-android", "How do I reset my laptop?");
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        Intent chat = await("chat", () -> shadowOf(h).getNextStartedActivity());
        assertEquals(macro.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString(), threadOf(chat));
    }

    @Test
    public void pickerFavouritesEventShowsFavouritesTab() throws Exception {
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 5));
        row(h, str(R.string.picker_favourites_title)); // posted on the event bus, Home switches tab
        assertEquals(2, h.getCurrentTab());
        assertNotNull(await("favourites", () -> shown(h, "FavouritesFragment")));
    }

    @Test
    public void feelLuckyAsksASuggestion() throws Exception {
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 5));
        see(h, "Gadget help");
        RecyclerView rv = h.findViewById(R.id.rv);
        // Scrolling to the last item lays out the feel-lucky row before its text is searched for.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); // it stands among the topics
        row(h, str(R.string.picker_feel_lucky_title));
        // Accepting terms lets the suggestion be asked and its chat open.
        shadowOf(h).receiveResult(await("terms", () -> shadowOf(h).getNextStartedActivity()), Activity.RESULT_OK, null);
        String thread = threadOf(awaitStarted());
        JsonObject query = server.findAll("query", "agent_id", me).get(0);
        // The opened thread must belong to the new query, and that query's context must be among
        // the account's question suggestions.
        assertEquals(query.get("id"), server.find("thread", thread).get("query_id"));
        assertTrue(ExpertClient.shadow(server, deviceId).call("GET", "/api/me/questionSuggestions/", null).toString()
                .contains(query.get("context").toString()));
    }

    @Test
    public void collectionOpensItsTopics() throws Exception {
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 5));
        row(h, "Gadget help");
        // Tapping a collection starts a PickerActivity intent carrying collectionId. Launched, it
        // lists only that collection's topics, so a topic from another collection is absent.
        Intent open = await("collection", () -> shadowOf(h).getNextStartedActivity());
        assertEquals("col-gadgets", open.getStringExtra("collectionId"));
        PickerActivity p = launch(open);
        see(p, "laptops");
        assertNull(find(p, "baking"));
    }
}
