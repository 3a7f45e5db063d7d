/*
 * Drives ChatActivity and EndOfChatActivity end to end under Robolectric against the test server.
 * ExpertClient acts for experts and, through shadow, for this device's user. Most tests first run
 * ask or favouriteThread, which launch the splash screen, record the user's agent id in me and
 * create the thread whose ids later steps read from the fields. Those helpers must therefore run
 * before anything uses threadId, convId, me or anna. The tests then act on the screen, wait
 * through await for server records or on-screen text, and check both sides. The helpers row, pick
 * and tapIn find the view that owns a text, click it and idle the main looper.
 */
package com.velrivo.heysphere.velrivo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.chat.base.BaseChatContentViewModel.ChatTextViewModel;
import com.velrivo.heysphere.velrivo.chatvote.ChatVoteFragment;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.rating.RatingFragment;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.end_of_chat.EndOfChatActivity;
import com.velrivo.heysphere.velrivo.experts_in_chat.ExpertsInChatActivity;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.zwerl.zwerl.R;

import org.junit.Test;

import stubs.backend.ExpertClient;

/** The chat jobs, a query thread asked by this device's user and answered by the expert Anna (the stand-in). */
public class ChatJobsTest extends AppTestSupport {
    /**
     * threadId and convId are set by ask; me is set by ask and by favouriteThread. favouriteThread
     * leaves threadId and convId as they were.
     */
    private String threadId, convId, me;
    /**
     * Holds the last expert logged in, whether by ask, by favouriteThread or by a test directly;
     * when ask is given several names, it holds the last one.
     */
    private ExpertClient anna;

    /** Splash makes the shadow account; the user asks and the given experts join; returns the query id. */
    private String ask(String... experts) throws Exception {
        // Waits for splash to move on before reading me, because the agent id comes from the
        // account that splash sets up.
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        // The question is asked through the user's own account on the server; the reply lists the
        // new threads and conversations, and the first of each belongs to this question.
        JsonObject macro = ExpertClient.shadow(server, deviceId).ask("tag-android", "How do I reset my laptop?");
        threadId = macro.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString();
        convId = macro.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
        // Each named expert logs in with credentials built from the name and accepts the newest
        // request.
        for (String e : experts) (anna = ExpertClient.login(server, e + "@experts.test", e + "-pass")).acceptLatest();
        // The query id exists only on the server's thread record, so it is read back from there.
        return server.find("thread", threadId).get("query_id").getAsString();
    }

    /** The user asks, Anna joins and answers; the chat opens as the app opens it. */
    private ChatActivity openQueryChat() throws Exception {
        ask("anna");
        anna.say(convId, "Hold the power button");
        // Opens the chat the way the app does, through createIntent with a query filter and the
        // title Laptops, and returns only once Anna's message is in the history.
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        await("history", () -> find(a, "Hold the power button"));
        return a;
    }

    /**
     * Returns null for a hidden view, so a wait on its text can't pass on text left in a view that
     * is no longer showing.
     */
    private static String shownText(android.app.Activity a, int id) {
        TextView t = a.findViewById(id);
        return t.isShown() ? t.getText().toString() : null;
    }

    /** The question as the first message, the thread's statuses (with the thread, then realtime), header (thread name,
     *  countdown, the experts opening their list), realtime messages. */
    @Test
    public void openQueryThreadHistoryHeaderAndRealtime() throws Exception {
        ask();
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        await("question", () -> find(a, "How do I reset my laptop?"));
        // String.valueOf turns a hidden view's null into "null", which fails the pattern instead
        // of throwing; a shown text such as "12 experts were asked" passes.
        await("status", () -> "Looking for experts".equals(shownText(a, R.id.thread_status_title_tv))
                && String.valueOf(shownText(a, R.id.thread_status_text_tv)).matches("\\d+ experts were asked"));
        assertEquals("Laptops", ((TextView) a.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // The countdown must read minutes, a colon and two-digit seconds, such as 4:59 or 10:00.
        await("countdown", () -> a.findViewById(R.id.timer_tv).isShown()
                && ((TextView) a.findViewById(R.id.timer_tv)).getText().toString().matches("\\d+:\\d\\d"));
        // Waits for both realtime subscriptions, so Anna's join below happens while the screen is
        // listening.
        await("agent channel", () -> server.isSubscribed("presence-agent_events_proto@" + me));
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        (anna = ExpertClient.login(server, "anna@experts.test", "anna-pass")).acceptLatest();
        // The expected status is the name the server holds for Anna's agent followed by " joined
        // the chat".
        String joined = server.find("agent", anna.agentId()).get("name").getAsString() + " joined the chat";
        await("expert status", () -> joined.equals(shownText(a, R.id.thread_status_text_tv)));
        // The toolbar is clicked on every poll until an activity is started;
        // getNextStartedActivity consumes that intent, so the first one found is the one checked.
        Intent experts = await("experts list before any message", () -> {
            a.findViewById(R.id.expert_toolbar_layout).performClick();
            return shadowOf(app()).getNextStartedActivity();
        });
        assertEquals(ExpertsInChatActivity.class.getName(), experts.getComponent().getClassName());
        // Anna is the only expert, so the list extra holds exactly her agent id, even though no
        // expert has written yet.
        assertEquals(java.util.Collections.singletonList(anna.agentId()), experts.getStringArrayListExtra("expert_list"));
        anna.say(convId, "for ten seconds");
        await("realtime message", () -> find(a, "for ten seconds"));
    }

    /** A message's buttons show; a tap sends the button reply; the invite button opens the invite screen first and on success sends the alternate value. */
    @Test
    public void botButtonsSendReplyAndInviteSendsAlternate() throws Exception {
        ask("anna");
        // Messages with extras are posted through the server's stub route; json swaps the single
        // quotes for double ones, which lets the payload sit inside a Java string.
        String buttons = "{'buttons':[{'label':'yes','text':'Yes please','action':null}]}";
        anna.call("POST", "/stub/conversations/" + convId + "/messages", json("{'text':'Shall I?','type':'text','extra':" + buttons + "}"));
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        ((android.view.View) await("button", () -> find(a, "Yes please")).getParent()).performClick();
        // The reply carries the button's text but is stored with type button_reply, which sets it
        // apart from a typed message.
        await("reply sent", () -> server.findAll("message", "text", "Yes please").stream().anyMatch(m -> "button_reply".equals(m.get("type").getAsString())));
        // An invite action whose success result holds the alternate text, to be sent once the
        // invite screen reports success.
        String invite = "{'buttons':[{'label':'inv','text':'Invite a friend','action':'invite','results':{'success':{'label':'invited','text':'I invited a friend'}}}]}";
        anna.call("POST", "/stub/conversations/" + convId + "/messages", json("{'text':'Invite?','type':'text','extra':" + invite + "}"));
        ((android.view.View) await("invite button", () -> find(a, "Invite a friend")).getParent()).performClick();
        // The invite button must open a screen for a result before anything is sent, so the
        // alternate text must not be on the server yet.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = await("invite screen", () -> shadowOf(a).getNextStartedActivityForResult());
        assertTrue(server.findAll("message", "text", "I invited a friend").isEmpty());
        // Delivering RESULT_OK to that screen's intent is what sends the success text.
        shadowOf(a).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, null);
        await("alternate sent", () -> !server.findAll("message", "text", "I invited a friend").isEmpty());
    }

    /**
     * Every single quote becomes a double quote, so a value passed here can't contain an
     * apostrophe.
     */
    private static JsonObject json(String s) {
        return new com.google.gson.JsonParser().parse(s.replace('\'', '"')).getAsJsonObject();
    }

    /** "@" and letters list the chat's attendants; the picked mention travels in the extras, shows as a span, and its tap opens the profile. */
    @Test
    public void mentionListsAttendantsSendsAndOpensProfile() throws Exception {
        ChatActivity a = openQueryChat();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        com.linkedin.android.spyglass.ui.MentionsEditText et = a.findViewById(R.id.chat_et);
        // Typing "@An" must list the chat's attendants whose name matches; idle lets the
        // suggestion list update.
        et.append("Thanks @An");
        idle();
        String name = server.find("agent", anna.agentId()).get("name").getAsString();
        // Waits for Anna's server-side name in the suggestion list, then climbs from the text to
        // the clickable MentionItemView.
        android.view.View item = await("suggestion", () -> find(a.findViewById(R.id.mentions_rv), name));
        while (!(item instanceof com.velrivo.heysphere.velrivo.chat.views.MentionItemView)) item = (android.view.View) item.getParent();
        item.performClick();
        idle();
        // Picking the suggestion replaces "@An" with the full name; trim drops any trailing space.
        assertEquals("Thanks @" + name, et.getText().toString().trim());
        a.findViewById(R.id.send_b).performClick();
        JsonObject sent = await("sent", () -> server.findAll("message", "text", "Thanks @" + name).stream().findFirst().orElse(null));
        // The mention travels as an attendant id in extra.user_mentions; mapping that attendant
        // back through the server must give Anna's agent id.
        assertEquals(anna.agentId(), server.find("attendant", sent.getAsJsonObject("extra").getAsJsonArray("user_mentions").get(0).getAsJsonObject().get("attendant_id").getAsString()).get("agent_id").getAsString());
        TextView shown = await("shown", () -> (TextView) find(a, "Thanks @" + name));
        // The shown message must hold exactly one MentionSpan, and calling its onClick directly
        // must start PublicProfileActivity.
        MentionSpan[] spans = ((android.text.Spanned) shown.getText()).getSpans(0, shown.length(), MentionSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(shown);
        Intent profile = awaitStarted();
        assertEquals(com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    /** The top of the list loads the older page; with no older page left, load-more stays off and its flag is reset. */
    @Test
    public void olderMessagesLoadAtTopUntilNoneLeft() throws Exception {
        ask("anna");
        // 35 expert messages plus the question make 36 items; the first load shows 30 of them,
        // ending with the newest, m34.
        for (int i = 0; i < 35; i++) anna.say(convId, "m" + i);
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        await("newest page", () -> find(a, "m34") != null && a.adapter.items.size() == 30);
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rv);
        // Scrolling to the top loads the older page, which adds the remaining 6 for 36 items; the
        // loading flag must clear afterwards.
        rv.scrollToPosition(0);
        await("older page", () -> a.adapter.items.size() == 36 && !a.adapter.getLoadingMore()); // with the question
        rv.scrollToPosition(0);
        await("oldest", () -> find(a, "m0"));
        // Scrolls away and back to the top to ask for another page when none is left; the count
        // must stay 36 and loading more must stay off.
        rv.scrollBy(0, 5);
        rv.scrollToPosition(0);
        idle();
        assertFalse(a.adapter.getLoadingMore());
        assertEquals(36, a.adapter.items.size());
    }

    /** The newest message's reply type sets the keyboard: password, none (input hidden), text again. */
    @Test
    public void replyTypeOfNewestMessageSetsKeyboard() throws Exception {
        ask("anna");
        // The reply_type of the newest message picks the input; password gives a text field with
        // the password variation.
        anna.call("POST", "/stub/conversations/" + convId + "/messages", json("{'text':'Your PIN?','type':'text','reply_type':'password'}"));
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        EditText et = a.findViewById(R.id.chat_et);
        int password = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;
        await("password keyboard", () -> find(a, "Your PIN?") != null && et.getInputType() == password && et.isShown());
        // The later messages must arrive over realtime, so the subscription is awaited first.
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        anna.call("POST", "/stub/conversations/" + convId + "/messages", json("{'text':'Wait','type':'text','reply_type':'no_reply'}"));
        // no_reply hides the whole new_message_layout, not only the field.
        await("input hidden", () -> find(a, "Wait") != null && !a.findViewById(R.id.new_message_layout).isShown());
        anna.say(convId, "Go on");
        // A plain message brings the field back with no variation bits set, which is ordinary text
        // input.
        await("text keyboard", () -> find(a, "Go on") != null && et.isShown()
                && (et.getInputType() & android.text.InputType.TYPE_MASK_VARIATION) == 0);
    }

    /** Attach asks the permissions, the picked picture is uploaded (signed, stored by the stand-in) and sent; tapping it opens the full-screen view with its size. */
    @Test
    public void sendPictureAndOpenFullScreen() throws Exception {
        ChatActivity a = openQueryChat();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        // Marks external storage as mounted before the attach flow needs it.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Writes a real 3 by 2 PNG, so the width and height checked at the end are known.
        java.io.File png = new java.io.File(app().getCacheDir(), "pic.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        a.findViewById(R.id.pic_b).performClick();
        shadowOf(a).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // Granting the permissions alone doesn't call back, so the granted result for request code
        // 2 is handed to the activity directly.
        a.onRequestPermissionsResult(2, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = await("picker", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            return r != null && r.requestCode == 3 ? r : null; // past the permission request
        });
        // Returns the file's Uri as the picked picture.
        shadowOf(a).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // The upload is queued as a JobManager request; the first request is run directly on this
        // thread through JobProxy.Common instead of waiting for a scheduler.
        com.evernote.android.job.JobRequest job = await("upload job", () -> com.evernote.android.job.JobManager.instance().getAllJobRequests().stream().findFirst().orElse(null));
        com.evernote.android.job.JobProxy.Common common = new com.evernote.android.job.JobProxy.Common(app(), new com.evernote.android.job.util.JobCat("test"), job.getJobId());
        common.executeJobRequest(common.getPendingRequest(true, true), null);
        // The picture counts as sent once the server holds a message of type image in this
        // conversation.
        await("image message stored", () -> server.findAll("message", "conversation_id", convId).stream().anyMatch(m -> "image".equals(m.get("type").getAsString())));
        // Waits for the picture view, then climbs to MessagePictureView, which handles the tap.
        android.view.View pic0 = await("picture shown", () -> a.findViewById(com.velrivo.heysphere.velrivo.Id.message_iv));
        android.view.View pic = pic0;
        while (!(pic instanceof com.velrivo.heysphere.velrivo.chat.views.MessagePictureView)) pic = (android.view.View) pic.getParent();
        pic.performClick();
        Intent full = awaitStarted();
        assertEquals(com.velrivo.heysphere.velrivo.full_screen_image.FullScreenImageActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen intent carries the picture's size: 3 by 2, as written above.
        assertEquals(3, full.getIntExtra("width", 0));
        assertEquals(2, full.getIntExtra("height", 0));
    }

    /** With the user's reactions onboarding pending, the sheet shows over the chat once; closing it dismisses it for the next chat. */
    @Test
    public void reactionsOnboardingShowsOnce() throws Exception {
        // Setting seenChallengeReactionsOnboarding to false on the server makes the onboarding
        // pending before the chat opens.
        ExpertClient.shadow(server, deviceId).call("POST", "/api/me/updateOnboardingState", json("{'seenChallengeReactionsOnboarding':false}"));
        ChatActivity a = openQueryChat();
        String title = str(R.string.message_reaction_onboarding_title);
        // The sheet is found by its title, and its root view is searched for the close button.
        android.view.View sheet = await("onboarding", () -> find(a, title)).getRootView();
        sheet.findViewById(R.id.close_layout).performClick();
        await("dismissed", () -> find(a, title) == null);
        // Closing must also store the flag as seen on the server.
        await("dismissal sent", () -> server.find("onboardingState", me).get("seenChallengeReactionsOnboarding").getAsBoolean());
        // A second question, with a new conversation and a new thread, checks that the sheet stays
        // away in a fresh chat.
        JsonObject next = ExpertClient.shadow(server, deviceId).ask("tag-android", "And my phone?");
        anna.acceptLatest();
        anna.say(next.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString(), "Same button");
        String thread = next.getAsJsonArray("threads").get(0).getAsJsonObject().get("id").getAsString();
        ChatActivity b = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(thread), "Phones"));
        await("next chat", () -> find(b, "Same button"));
        // idle lets anything pending show before the title is checked as absent.
        idle();
        assertNull(find(b, title));
    }

    /** The message row (ChatMessageView) that shows text. */
    private static android.view.View row(ChatActivity a, String text) throws Exception {
        android.view.View v = await(text, () -> find(a, text));
        while (!(v instanceof com.velrivo.heysphere.velrivo.chat.views.ChatMessageView)) v = (android.view.View) v.getParent();
        return v;
    }

    /** Picks the item with this title in the popup menu shown over the activity. */
    private static void pick(ChatActivity a, String title) throws Exception {
        // Finds the menu entry by its title and climbs until the entry's parent is the list.
        android.view.View v = await("menu item " + title, () -> find(a, title));
        while (!(v.getParent() instanceof android.widget.AbsListView)) v = (android.view.View) v.getParent();
        android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
        // performItemClick goes through the list's item listener, which a plain click on the entry
        // view would skip.
        list.performItemClick(v, list.getPositionForView(v), 0);
        idle();
    }

    /**
     * Clicks a child of a row and idles, so the action it starts reaches the screen and the
     * server.
     */
    private static void tapIn(android.view.View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /** Like and unlike (server and screen), copy through the message menu, report with a reason. */
    @Test
    public void messageActionsLikeUnlikeCopyReport() throws Exception {
        ChatActivity a = openQueryChat();
        // The server id of Anna's message, used to find the reactions and reports made on it.
        String msgId = server.findAll("message", "conversation_id", convId).stream()
                .filter(m -> "Hold the power button".equals(m.get("text").getAsString())).findFirst().get().get("id").getAsString();
        // the reaction icons show on others' messages, not on the user's own question
        await("icons", () -> row(a, "Hold the power button").findViewById(com.velrivo.heysphere.velrivo.Id.like_view).isShown());
        assertTrue(row(a, "Hold the power button").findViewById(com.velrivo.heysphere.velrivo.Id.report_view).isShown());
        assertFalse(row(a, "How do I reset my laptop?").findViewById(com.velrivo.heysphere.velrivo.Id.like_view).isShown());
        tapIn(row(a, "Hold the power button"), com.velrivo.heysphere.velrivo.Id.like_view);
        // Exactly one reaction record for the message means the like reached the server.
        await("liked", () -> server.findAll("messageReaction", "message_id", msgId).size() == 1);
        await("like shown", () -> find(a, str(R.string.likes_you)));
        // A like still waiting for its server id can't be taken back yet: tap while it shows.
        await("unliked", () -> {
            if (find(a, str(R.string.likes_you)) != null) tapIn(row(a, "Hold the power button"), com.velrivo.heysphere.velrivo.Id.like_view);
            return find(a, str(R.string.likes_you)) == null && server.findAll("messageReaction", "message_id", msgId).isEmpty();
        });

        // A long click opens the message menu; Copy puts the message text on the system clipboard.
        row(a, "Hold the power button").performLongClick();
        pick(a, str(R.string.chat_menu_copy));
        android.content.ClipboardManager cb = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Hold the power button", cb.getPrimaryClip().getItemAt(0).getText().toString());

        tapIn(row(a, "Hold the power button"), com.velrivo.heysphere.velrivo.Id.report_view);
        // Takes the first report reason stored in preferences; its label is what the menu shows.
        String reason = new SpherePreferences(app()).getReportReasons().values().iterator().next();
        pick(a, reason);
        // One report record for the message, after which the message disappears from the chat.
        await("reported", () -> server.findAll("report", "reported_entity_id", msgId).size() == 1);
        await("reported view", () -> find(a, "Hold the power button") == null);
    }

    /** The client mutes an expert: the run collapses to "name(count)"; unmute from its menu restores it. */
    @Test
    public void muteCollapsesAndUnmuteRestores() throws Exception {
        ChatActivity a = openQueryChat();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        // A second message from Anna makes her run two messages long, so the collapsed row must
        // read (2).
        anna.say(convId, "for ten seconds");
        tapIn(row(a, "for ten seconds"), com.velrivo.heysphere.velrivo.Id.mute_view);
        await("muted", () -> server.findAll("attendantMute", "conversation_id", convId).size() == 1);
        // Only the end of the muted row's text is known, so every shown text is scanned for "(2)
        // muted by you".
        android.view.View muted = await("muted row", () -> texts(a).stream().filter(t -> t.matches(".*\\(2\\) muted by you")).findFirst().map(t -> find(a, t)).orElse(null));
        // Her earlier message must be hidden inside the collapsed run.
        assertNull(find(a, "Hold the power button"));
        while (!(muted instanceof com.velrivo.heysphere.velrivo.chat.views.MutedMessageView)) muted = (android.view.View) muted.getParent();
        // Unmute is in the muted row's long-click menu; it removes the server's mute record and
        // shows her messages again.
        muted.performLongClick();
        pick(a, str(R.string.chat_menu_unmute));
        await("unmuted", () -> server.findAll("attendantMute", "conversation_id", convId).isEmpty());
        await("shown again", () -> find(a, "Hold the power button"));
    }

    /** The user mutes the expert from another device: the mute pushed on the conversation channel collapses her messages here too. */
    @Test
    public void muteFromAnotherSessionCollapses() throws Exception {
        ChatActivity a = openQueryChat();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        // The mute names Anna's attendant id in this conversation.
        String attendant = server.findAll("attendant", "conversation_id", convId).stream()
                .filter(x -> anna.agentId().equals(x.get("agent_id").getAsString())).findFirst().get().get("id").getAsString();
        // The mute is made on the server through the user's account, as another device would make
        // it, so it can reach this screen only over the conversation channel.
        ExpertClient.shadow(server, deviceId).call("POST", "/api/queries/" + server.find("thread", threadId).get("query_id").getAsString()
                + "/conversations/" + convId + "/attendantMutes", "muted_attendant_id=" + attendant);
        await("muted row", () -> texts(a).stream().anyMatch(t -> t.matches(".+ muted by you")));
        assertNull(find(a, "Hold the power button"));
    }

    /** Splash makes the shadow account; the user favourites Anna; returns the favourite thread. */
    private JsonObject favouriteThread() throws Exception {
        // Starts like ask but asks nothing: Anna only logs in, and the user favourites her.
        launch(SplashActivity.class);
        awaitStarted();
        me = new SpherePreferences(app()).getAgentId();
        anna = ExpertClient.login(server, "anna@experts.test", "anna-pass");
        ExpertClient.shadow(server, deviceId).favourite(anna.agentId(), null);
        // The favourite thread is the user's thread that carries expert_favourite_id; get throws
        // if there is none.
        JsonObject t = server.findAll("thread", "agent_id", me).stream().filter(x -> x.has("expert_favourite_id")).findFirst().get();
        return t;
    }

    /** A favourite-expert thread: history, the archived banner, no countdown; back closes without asking. */
    @Test
    public void favouriteThreadArchivedBannerNoCountdown() throws Exception {
        JsonObject t = favouriteThread();
        // Anna writes into the favourite thread's active conversation.
        anna.say(t.get("active_conversation_id").getAsString(), "Hello again");
        // A favourite thread opens with a Favourite filter and no title.
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Favourite(t.get("id").getAsString()), null));
        await("history", () -> find(a, "Hello again"));
        assertTrue(a.findViewById(R.id.chat_info_layout).isShown());
        assertEquals(str(R.string.chat_favourite_banner), shownText(a, R.id.subtitle_tv));
        assertFalse(a.findViewById(R.id.timer_tv).isShown());
        // Unlike a query chat, back finishes at once without a leave dialog.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sendTextDeliveredOnceAndEmptySendsNothing() throws Exception {
        ChatActivity a = openQueryChat();
        await("subscribed", () -> server.isSubscribed("presence-conversation_events_proto@" + convId));
        EditText et = a.findViewById(R.id.chat_et);
        // Whitespace-only text must send nothing; the server is checked for "   " messages at the
        // end.
        et.setText("   ");
        a.findViewById(R.id.send_b).performClick();
        et.setText("Thanks, it worked");
        a.findViewById(R.id.send_b).performClick();
        await("shown", () -> find(a, "Thanks, it worked"));
        await("stored", () -> !server.findAll("message", "text", "Thanks, it worked").isEmpty());
        poll(() -> false, 3000); // the server's echo replaces the local copy
        // After the wait, exactly one copy must show and the field must be empty.
        assertEquals(1, texts(a).stream().filter("Thanks, it worked"::equals).count());
        assertEquals(0, server.findAll("message", "text", "   ").size());
        assertEquals("", et.getText().toString());
    }

    /** A history spanning two days shows a date separator where the day changes. */
    @Test
    public void historyOverTwoDaysShowsDateSeparators() throws Exception {
        ask("anna");
        // A UTC timestamp with milliseconds, 86400 seconds before now, used as the message's
        // created_at.
        String yesterday = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now().minusSeconds(86400));
        anna.call("POST", "/stub/conversations/" + convId + "/messages", json("{'text':'Late last night','type':'text','created_at':'" + yesterday + "'}"));
        anna.say(convId, "Good morning");
        ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Query(threadId), "Laptops"));
        // Oldest first; the first item has no separator, the first of the next day gets one (the list's items: the top one may be scrolled off).
        java.util.function.Supplier<java.util.List<String>> shown = () -> a.adapter.items.stream().map(i -> i instanceof com.velrivo.heysphere.velrivo.data.model.messages.LocalMessage
                ? ((com.velrivo.heysphere.velrivo.data.model.messages.LocalMessage) i).getValue()
                : i instanceof ChatTextViewModel ? String.valueOf(((ChatTextViewModel) i).getBody()) : "").collect(java.util.stream.Collectors.toList());
        // Each adapter item maps to a LocalMessage's value, a text message's body, or an empty
        // string, so separators and messages sit in one list; the wait holds until both the new
        // message and the today separator are in it.
        java.util.List<String> items = await("history", () -> shown.get().contains("Good morning") && shown.get().contains(str(R.string.chat_day_today)) ? shown.get() : null);
        // The item list doubles as the failure message; the day changes between the first two
        // entries, so the today separator must come second.
        assertEquals(items.toString(), java.util.Arrays.asList("Late last night", str(R.string.chat_day_today)), items.subList(0, 2));
        assertEquals("Good morning", items.get(items.size() - 1));
        // There is only one today separator, since every later message falls on the same day.
        assertEquals(1, java.util.Collections.frequency(items, str(R.string.chat_day_today)));
    }

    /** A text sent while the realtime host is down shows as failed; tapping it offers a retry, which delivers it once the host is back. */
    @Test
    public void failedMessageRetriedAfterReconnect() throws Exception {
        ChatActivity a = openQueryChat();
        String channel = "presence-conversation_events_proto@" + convId;
        await("subscribed", () -> server.isSubscribed(channel));
        // The refusal count before the outage; a rise shows that the client has tried the downed
        // host.
        int refused = server.realtimeRefused();
        server.realtimeDown(true);
        try {
            await("host down", () -> server.realtimeRefused() > refused);
            ((EditText) a.findViewById(R.id.chat_et)).setText("Are you there?");
            a.findViewById(R.id.send_b).performClick();
            await("failed", () -> row(a, "Are you there?").findViewById(com.velrivo.heysphere.velrivo.Id.send_failed_tv).isShown());
        } finally {
            server.realtimeDown(false);
        }
        // The failed text must not have reached the server.
        assertTrue(server.findAll("message", "text", "Are you there?").isEmpty());
        await("reconnected", () -> server.isSubscribed(channel));
        // Retried until the resubscribed channel takes it.
        await("delivered", () -> {
            // Each round opens the row's menu and taps retry while the failure mark shows; once
            // the mark is gone, the text must be on the server.
            android.view.View r = row(a, "Are you there?");
            if (!r.findViewById(com.velrivo.heysphere.velrivo.Id.send_failed_tv).isShown()) return !server.findAll("message", "text", "Are you there?").isEmpty();
            r.performClick();
            idle();
            click(a, str(R.string.retry));
            return false;
        });
        // Retrying must not leave duplicates: exactly one copy shows.
        assertEquals(1, texts(a).stream().filter("Are you there?"::equals).count());
    }

    /** A favourite thread with the gates on: the bot's greeting is swapped (ThrottledFavouritePayments); challenge and remove
     *  a message (messageReactions POST and DELETE); the sender's picture opens the profile. */
    @Test
    public void favouriteGreetingRuleChallengeAndSenderProfile() throws Exception {
        // Turns two gates on in the server config for this test only.
        JsonObject gates = server.config().getAsJsonObject("gkGates");
        gates.addProperty("throttled_favourite_payments", "yes");
        gates.addProperty("message_challenge_in_fave_async", "yes");
        try {
            JsonObject t = favouriteThread();
            String conv = t.get("active_conversation_id").getAsString();
            // say returns the stored message, whose id the challenge reactions are checked
            // against.
            String msgId = anna.say(conv, "Hello again").get("id").getAsString();
            ChatActivity a = launch(ChatActivity.createIntent(app(), new ThreadFilter.Favourite(t.get("id").getAsString()), null));
            await("history", () -> find(a, "Hello again"));
            // With throttled_favourite_payments on, the favourite_ab_bot_message text shows and no
            // greeting starting "You can now ask" remains.
            await("greeting swapped", () -> find(a, str(R.string.favourite_ab_bot_message)));
            assertTrue(texts(a).stream().noneMatch(x -> x.startsWith("You can now ask")));
            // The counter text expected for one challenge.
            String whys = a.getString(R.string.chat_message_why_count, 1);
            tapIn(row(a, "Hello again"), com.velrivo.heysphere.velrivo.Id.challenge_view);
            // A challenge is a reaction of type why.
            await("challenged", () -> server.findAll("messageReaction", "message_id", msgId).stream().anyMatch(r -> "why".equals(r.get("type").getAsString())));
            await("challenge shown", () -> find(a, whys));
            // A challenge still waiting for its server id can't be taken back yet: tap while it shows.
            await("removed", () -> {
                if (find(a, whys) != null) tapIn(row(a, "Hello again"), com.velrivo.heysphere.velrivo.Id.challenge_view);
                return find(a, whys) == null && server.findAll("messageReaction", "message_id", msgId).isEmpty();
            });
            // Tapping the sender's picture in the row opens the public profile.
            tapIn(row(a, "Hello again"), com.velrivo.heysphere.velrivo.Id.user_iv);
            Intent profile = awaitStarted();
            assertEquals(com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity.class.getName(), profile.getComponent().getClassName());
        } finally {
            // Removes the gates from the server config and also sets both to no in
            // GateRegistry.INSTANCE, a single shared object that outlives the test.
            gates.remove("throttled_favourite_payments");
            gates.remove("message_challenge_in_fave_async");
            java.util.HashMap<String, String> off = new java.util.HashMap<>();
            off.put("throttled_favourite_payments", "no");
            off.put("message_challenge_in_fave_async", "no");
            com.velrivo.heysphere.velrivo.core.GateRegistry.INSTANCE.applyGates(off);
        }
    }

    @Test
    public void leaveEndsThreadAndOpensEndOfChat() throws Exception {
        ChatActivity a = openQueryChat();
        // In a query chat, back asks for confirmation; confirming moves the thread on the server
        // to waiting_for_rating and opens EndOfChatActivity.
        a.onBackPressed();
        click(a, str(R.string.chat_leave_confirm));
        Intent next = awaitStarted();
        assertEquals(EndOfChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("waiting_for_rating", server.find("thread", threadId).get("state").getAsString());
    }

    /**
     * Returns the first attached fragment of the type, or null so that an await keeps polling
     * until it appears.
     */
    private static <F> F fragment(EndOfChatActivity a, Class<F> type) {
        for (Object f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The requester with one expert rates, then favourites and un-favourites; back is disabled. */
    @Test
    public void endOfChatRequesterWithOneExpertRatesAndFavourites() throws Exception {
        String queryId = ask("anna");
        // Passing me as the agent makes this device's user the requester, who gets the rating
        // screen.
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, me));
        assertNotNull(await("rating", () -> fragment(a, RatingFragment.class)));
        // Back must be ignored here, so the activity keeps running.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // The expert's picture must be visible before answering yes, which then offers the
        // favourite button.
        await("expert loaded", () -> a.findViewById(R.id.user_iv).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.yes_layout);
        await("favourite shown", () -> a.findViewById(R.id.button_favourite_layout).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.button_favourite_layout);
        // Favouriting creates an expertFavourite record for the user on the server.
        await("favourite", () -> !server.findAll("expertFavourite", "agent_id", me).isEmpty());
    }

    /** Not the requester: the best-answer vote even with one expert; "no one" is sent (the server's 403 ignored) and the screen closes. */
    @Test
    public void endOfChatNonRequesterVotesNoOne() throws Exception {
        String queryId = ask("anna");
        // An agent id other than the user's makes the viewer someone other than the requester.
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, "someone-else"));
        // The vote fragment shows even though Anna is the only expert.
        await("vote", () -> fragment(a, ChatVoteFragment.class) != null && a.findViewById(R.id.no_one_tv) != null);
        tap(a, R.id.no_one_tv);
        await("finish shown", () -> a.findViewById(R.id.bottom_finish_layout).getVisibility() == android.view.View.VISIBLE);
        tap(a, R.id.bottom_finish_layout);
        // The server's refusal of the vote must not stop the screen from closing.
        await("closed", a::isFinishing);
    }

    /** Not the requester and no experts: a no-one vote (the server's 403 ignored) and the screen closes. */
    @Test
    public void endOfChatNonRequesterWithoutExpertsCloses() throws Exception {
        String queryId = ask();
        EndOfChatActivity a = launch(EndOfChatActivity.Companion.createIntent(app(), queryId, "someone-else"));
        // With no expert in the chat, the screen closes without any tap.
        await("closed", a::isFinishing);
    }
}
