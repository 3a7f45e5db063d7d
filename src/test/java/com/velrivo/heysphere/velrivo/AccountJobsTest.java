/*
 * Drives the account and onboarding screens end to end under Robolectric against the stub server
 * shared by the whole class. Most tests call start() so that the splash screen creates a shadow
 * account and stores its agent id. Each test then launches a screen, types and taps through it,
 * and checks two things: what the screen shows or starts, and the records the server stored for
 * that agent id. Both type and tap run the main looper after acting, so posted view-model and Rx
 * results reach the views before the asserts. A test that changes the server's config (the fail
 * flag or the waitlist gate) sets it back, because later tests in the class see the same server.
 */
package com.velrivo.heysphere.velrivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.age.AgeActivity;
import com.velrivo.heysphere.velrivo.age.AgeSorryActivity;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.eath_quiz.EathQuizActivity;
import com.velrivo.heysphere.velrivo.forgot_password.ForgotPasswordActivity;
import com.velrivo.heysphere.velrivo.gdpr.GdprActivity;
import com.velrivo.heysphere.velrivo.data.model.Notification;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.home.HomeJobsTest;
import com.velrivo.heysphere.velrivo.invite_friends.InviteFriendsBottomSheetDecorator;
import com.velrivo.heysphere.velrivo.modal.ModalActivity;
import com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroActivity;
import com.velrivo.heysphere.velrivo.query_suggestions.SuggestionsActivity;
import com.velrivo.heysphere.velrivo.referral_code.ReferralActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpThanksActivity;
import com.velrivo.heysphere.velrivo.splash.SplashActivity;
import com.velrivo.heysphere.velrivo.terms.TermsActivity;
import com.velrivo.heysphere.velrivo.wait_list.WaitListActivity;
import com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailActivity;
import com.velrivo.heysphere.velrivo.wait_list.email_thanks.WaitListEmailThanksActivity;
import com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivity;
import com.zwerl.zwerl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


/** The account and onboarding jobs, each from the app's own screens against the backend stand-in. */
public class AccountJobsTest extends AppTestSupport {

    /** What FirebaseInitProvider does on a device (the build merges no library manifests). */
    @Before
    public void firebase() {
        // The isEmpty guard is needed because this runs before every test and a second default
        // FirebaseApp would be rejected. The options only have to be well-formed for the SDK to
        // start.
        if (FirebaseApp.getApps(app()).isEmpty()) FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
    }

    /** Splash as a new device: the shadow account and its session (Splash then asks for GDPR consent). */
    private String start() throws Exception {
        launch(SplashActivity.class);
        // Waiting for the activity that splash starts is what orders this: only after it is the
        // agent id read from preferences.
        awaitStarted();
        return new SpherePreferences(app()).getAgentId();
    }

    /**
     * Sets the text directly, with no key events, so only the text watchers react. A missing id or
     * a view that is not an EditText fails here with an exception.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    /**
     * performClick runs the listener synchronously, and idle then drains whatever the listener
     * posted to the main looper.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Subtracts whole years from the current date and formats the result as yyyy-MM-dd. Locale.US
     * keeps the digits ASCII, so the string compares equal to the server's stored value.
     * Calendar.add clamps a Feb 29 result to Feb 28 in a non-leap year.
     */
    private static String yearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * Takes the first matching record. If the agent has no person record, get(0) throws and fails
     * the test.
     */
    private JsonObject person(String agentId) {
        return server.findAll("person", "agent_id", agentId).get(0);
    }

    @Test
    public void gdprConsentRulesAndSubmit() throws Exception {
        String me = start();
        GdprActivity a = launch(GdprActivity.class);
        // The terms box is ticked first, so from here on canSubmit depends only on the age and the
        // parents box.
        tap(a, R.id.checkbox_t_c);
        type(a, R.id.age_et, "16");
        // An age of 16 needs no parents box, so the form is already submittable.
        assertTrue(a.viewmodel.getFormData().getValue().getCanSubmit());
        type(a, R.id.age_et, "14"); // 16 then 14: parents' consent is asked again
        assertEquals(View.VISIBLE, a.findViewById(R.id.checkbox_parents).getVisibility());
        assertFalse(a.viewmodel.getFormData().getValue().getCanSubmit());
        tap(a, R.id.checkbox_parents);
        assertTrue(a.viewmodel.getFormData().getValue().getCanSubmit()); // the ads choice is optional
        // Age 12 is refused outright: the age-limit text shows and submit stays off even with both
        // boxes ticked.
        type(a, R.id.age_et, "12");
        assertEquals(View.VISIBLE, a.findViewById(R.id.age_limit_tv).getVisibility());
        assertFalse(a.viewmodel.getFormData().getValue().getCanSubmit());
        // Back to 30, with the parents box left ticked from before.
        type(a, R.id.age_et, "30");
        tap(a, R.id.submit_b);
        assertEquals(SplashActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The entered age becomes a date of birth: 30 is stored as yearsAgo(30).
        assertEquals(yearsAgo(30), person(me).get("date_of_birth").getAsString());
        assertTrue(server.find("personMeta", me).get("acknowledged_gdpr_terms").getAsBoolean());
    }

    @Test
    public void ageGate() throws Exception {
        String me = start();
        AgeActivity a = launch(AgeActivity.class);
        tap(a, R.id.submit_b); // empty: refused
        // Nothing was started, so the next started activity is null.
        assertNull(shadowOf(app()).getNextStartedActivity());
        type(a, R.id.age_et, "15");
        tap(a, R.id.submit_b);
        // An age of 15 opens the sorry screen. The activity under it is not finished, so it can
        // still take the next input.
        assertEquals(AgeSorryActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        type(a, R.id.age_et, "20");
        // Sets the fail flag in the server config to 500 so that the next save request fails.
        server.config().addProperty("fail", 500);
        tap(a, R.id.submit_b);
        // The progress dialog must close even on failure, or the screen would stay blocked.
        await("failed submit closes its dialog", () -> !a.progressDialog.isShowing());
        // The flag is removed before the retry, so the second submit reaches a working server.
        server.config().remove("fail");
        // A failed save leaves the activity open for another try.
        assertFalse(a.isFinishing());
        tap(a, R.id.submit_b);
        await("age saved", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(yearsAgo(20), person(me).get("date_of_birth").getAsString());
    }

    @Test
    public void onboardingIntro() throws Exception {
        String me = start();
        OnboardingIntroActivity a = launch(OnboardingIntroActivity.class);
        // The pager and its indicator must agree: three pages and three dots.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) a.findViewById(R.id.vp_indicator)).getChildCount());
        // Merely showing the intro records seenIntroOnboarding on the server, with no tap needed.
        await("intro completed", () -> server.find("onboardingState", me).has("seenIntroOnboarding"));
        tap(a, R.id.sign_in_b);
        assertEquals(13, shadowOf(a).getNextStartedActivityForResult().requestCode);
        tap(a, R.id.action_tv);
        assertEquals(HomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void waitListFromSplash() throws Exception {
        // Holds the server's monitor while editing the shared config, the same lock the finally
        // block takes when it turns the gate off again.
        synchronized (server) {
            server.config().getAsJsonObject("gkGates").addProperty("waitlist", "yes");
        }
        // The finally block turns the gate off again, so the other tests in this class, which
        // share the server, do not land on the wait list.
        try {
            launch(SplashActivity.class);
            // The generic launch casts to the type it is assigned to, so if splash opened a
            // different screen the test fails here with a ClassCastException.
            GdprActivity g = launch(awaitStarted()); // a new device gives its consent first
            tap(g, R.id.checkbox_t_c);
            type(g, R.id.age_et, "30");
            tap(g, R.id.submit_b);
            // Submitting consent started splash again, and this launches it so it can route on.
            launch(awaitStarted());
            // With the waitlist gate set to yes, splash now routes to the wait list.
            Activity w = launch(awaitStarted());
            assertEquals(WaitListActivity.class, w.getClass());
            tap(w, R.id.referral_tv);
            // The referral screen is only checked as started, not launched, so w stays the screen
            // being tapped.
            assertEquals(ReferralActivity.class.getName(), awaitStarted().getComponent().getClassName());
            tap(w, R.id.action_layout);
            WaitListEmailActivity e = launch(awaitStarted());
            type(e, R.id.email_et, "not-an-email");
            tap(e, R.id.send_b);
            // A malformed address gives a toast and starts nothing, so the next launch gets the
            // thanks screen only after the valid send.
            assertEquals(str(R.string.sign_up_email_invalid_alert), ShadowToast.getTextOfLatestToast());
            type(e, R.id.email_et, "wait@list.online"); // a top-level domain of more than four letters
            tap(e, R.id.send_b);
            Activity t = launch(awaitStarted());
            assertEquals(WaitListEmailThanksActivity.class, t.getClass());
            // The queue position arrives as an extra. A missing extra gives -1, and the following
            // text check then fails.
            int position = t.getIntent().getIntExtra("position", -1);
            assertNotNull(find(t, app().getString(R.string.wait_list_email_thanks_info, position)));
            tap(t, R.id.action_layout);
            WaitListInviteActivity inv = launch(awaitStarted());
            assertEquals(str(R.string.wait_list_invite_first_info), ((TextView) inv.findViewById(R.id.info1_tv)).getText().toString());
            // The code text fills in asynchronously. The lambda returns null while the text is
            // empty, so await keeps the looper running until a non-empty code appears, then
            // returns it.
            String myCode = await("my code shown", () -> { String c = ((TextView) inv.findViewById(R.id.code_tv)).getText().toString(); return c.isEmpty() ? null : c; });
            tap(inv, R.id.invite_friend_iv);
            Intent share = awaitStarted().getParcelableExtra(Intent.EXTRA_INTENT); // the chooser's
            // The share text must carry the user's own code, not only a fixed message.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(myCode));
            launch(SplashActivity.class); // the next start
            Activity again = launch(awaitStarted());
            // On a later start, an e-mail already on the list sends splash straight to the invite
            // screen. That screen shows the reopen text with the same position as before.
            assertEquals(WaitListInviteActivity.class, again.getClass());
            assertNotNull(find(again, str(R.string.wait_list_invite_normal_title)));
            assertNotNull(find(again, app().getString(R.string.wait_list_invite_reopen_info, position)));
        } finally {
            synchronized (server) {
                server.config().getAsJsonObject("gkGates").addProperty("waitlist", "no");
            }
        }
    }

    @Test
    public void signInWrongPasswordThenSwitchAccount() throws Exception {
        start();
        SignInActivity a = launch(SignInActivity.Companion.createIntent(app(), true));
        type(a, R.id.email_et, "anna@experts.test");
        type(a, R.id.password_et, "wrong-password");
        tap(a, R.id.sign_in_b);
        // find also searches dialog windows, so the error is found wherever the screen shows it.
        await("wrong credentials", () -> find(a, str(R.string.sign_in_wrong_credentials)));
        type(a, R.id.password_et, "anna-pass");
        tap(a, R.id.sign_in_b);
        // A successful sign-in restarts the app at splash instead of returning a result.
        Intent splash = awaitStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        launch(splash);
        awaitStarted(); // Splash routes on as Anna, not as a guest
        // The stored agent id has switched from the shadow account's id to the expert account's
        // id.
        assertEquals("agent-expert-anna", new SpherePreferences(app()).getAgentId());
        assertTrue(new SpherePreferences(app()).isLoggedIn());
    }

    @Test
    public void signUpRefusesTakenAndMalformedThenThanks() throws Exception {
        String me = start();
        SignUpActivity a = launch(SignUpActivity.Companion.createIntent(app(), "Title", "Sub", false));
        type(a, R.id.email_et, "bad@x");
        // Calls the focus listener directly with hasFocus false, which stands for leaving the
        // field; that is when the e-mail check runs.
        a.findViewById(R.id.email_et).getOnFocusChangeListener().onFocusChange(a.findViewById(R.id.email_et), false);
        assertEquals(str(R.string.sign_up_email_invalid_alert), ShadowToast.getTextOfLatestToast());
        type(a, R.id.email_et, "anna@experts.test");
        type(a, R.id.password_et, "new-password");
        type(a, R.id.confirm_password_et, "new-password");
        tap(a, R.id.signup_b);
        // The address already belongs to an existing account, so the server refuses it and the
        // screen shows the already-registered message.
        await("taken e-mail", () -> find(a, str(R.string.sign_up_device_already_registered)));
        type(a, R.id.email_et, "new+x@user.online"); // a plus sign and a long top-level domain
        tap(a, R.id.signup_b);
        assertEquals(SignUpThanksActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // Sign-up both opens the thanks screen and finishes with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The e-mail is saved on the same person record as the shadow account, so the agent id
        // stays the same.
        assertEquals("new+x@user.online", person(me).get("email").getAsString());
    }

    @Test
    public void forgotPasswordFromSignIn() throws Exception {
        start();
        SignInActivity s = launch(SignInActivity.class);
        tap(s, R.id.password_forget_tv);
        ForgotPasswordActivity a = launch(awaitStarted());
        type(a, R.id.email_et, "nobody@experts.test");
        tap(a, R.id.send_b);
        // An unknown address is answered with a toast. The check waits because the answer comes
        // back from the server.
        await("not found toast", () -> str(R.string.forgot_password_email_not_fount).equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.email_et, "anna@experts.test");
        tap(a, R.id.send_b);
        await("success dialog", () -> find(a, str(R.string.forgot_password_success_title)));
        // Exactly one token: the unknown address created none, and the single valid send created
        // one.
        assertEquals(1, server.findAll("passwordRetrieveToken", "email", "anna@experts.test").size());
    }

    @Test
    public void termsAcceptAndDecline() throws Exception {
        // Terms needs no account, so start() is skipped.
        TermsActivity a = launch(TermsActivity.class);
        tap(a, R.id.accept_layout);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        TermsActivity b = launch(TermsActivity.class);
        // Going back counts as a decline and finishes with RESULT_CANCELED.
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    private static void code(Activity a, String code) {
        // The six single-character boxes are filled in order, one character each, and each type
        // call runs the looper so any focus change between boxes can happen. A code shorter than
        // six characters throws StringIndexOutOfBoundsException; characters after the sixth are
        // ignored.
        int[] ids = {R.id.char1_et, R.id.char2_et, R.id.char3_et, R.id.char4_et, R.id.char5_et, R.id.char6_et};
        for (int i = 0; i < 6; i++) type(a, ids[i], code.substring(i, i + 1));
    }

    @Test
    public void referralCode() throws Exception {
        String me = start();
        WaitListActivity w = launch(WaitListActivity.class);
        tap(w, R.id.referral_tv);
        ReferralActivity a = launch(awaitStarted());
        // Opened from the wait list, the referral screen shows the queue wording.
        assertEquals(str(R.string.referral_info_queue), ((TextView) a.findViewById(R.id.info_tv)).getText().toString());
        code(a, "ZZZZZZ");
        tap(a, R.id.redeem_b);
        // An unknown code gets a not-found toast once the server has answered.
        await("not found", () -> str(R.string.referral_error_not_found).equals(ShadowToast.getTextOfLatestToast()));
        code(a, "ANNA10");
        type(a, R.id.char6_et, ""); // the last character deleted again: nothing to redeem
        tap(a, R.id.redeem_b);
        // poll returns null only if no claim was stored within 500 ms, which shows that redeem
        // with an empty box sent nothing.
        assertNull(poll(() -> !server.findAll("referralCodeClaim", "agent_id", me).isEmpty(), 500));
        // Refilling the last box restores ANNA10.
        type(a, R.id.char6_et, "0");
        tap(a, R.id.redeem_b);
        await("claimed", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("ANNA10", server.findAll("referralCodeClaim", "agent_id", me).get(0).get("referral_code_id").getAsString());
    }

    @Test
    public void modalShowsAndActs() throws Exception {
        // The modal is driven entirely by its extras, so it needs no account and no server.
        Intent i = new Intent(app(), ModalActivity.class).putExtra("title", "Big news").putExtra("subtitle", "Details")
                .putExtra("image_res_id", R.drawable.onboarding_ask).putExtra("action_text", "Fine").putExtra("subtitle_2", "More");
        ModalActivity a = launch(i);
        assertNotNull(find(a, "Big news"));
        assertNotNull(find(a, "Details"));
        tap(a, R.id.action_layout);
        assertTrue(a.isFinishing());
    }

    @Test
    public void suggestionTappedOpensChatOnIt() throws Exception {
        String me = start();
        // The int argument selects the home screen's initial state; it is passed as given.
        HomeActivity h = launch(HomeActivity.newIntent(app(), 5));
        HomeJobsTest.row(h, str(R.string.picker_query_suggestions_title));
        // The suggestions screen is started by the home activity, so its shadow is asked rather
        // than the application's.
        Intent ask = await("suggestions screen", () -> shadowOf(h).getNextStartedActivity());
        SuggestionsActivity a = launch(ask);
        String question = "How long should bread dough rise?"; // from GET /api/me/questionSuggestions/
        View row = await("a suggestion", () -> find(a, question));
        (row.hasOnClickListeners() ? row : (View) row.getParent()).performClick();
        // The click is applied either to the row itself or to its parent, depending on which one
        // has the listener.
        idle();
        assertTrue(a.isFinishing());
        // Robolectric does not pass results between activities built separately, so the suggestion
        // screen's result intent is handed to home by hand.
        shadowOf(h).receiveResult(ask, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // The next screen home starts is the terms screen (awaited as "terms"). It is answered
        // with RESULT_OK and no data so that the flow goes on to the chat.
        shadowOf(h).receiveResult(await("terms", () -> shadowOf(h).getNextStartedActivity()), Activity.RESULT_OK, null);
        Intent chat = awaitStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's thread id comes from its ThreadFilter.Query extra and links the screen to the
        // server's records.
        String threadId = ((ThreadFilter.Query) chat.getParcelableExtra("thread_filter")).getThreadId();
        JsonObject query = server.findAll("query", "agent_id", me).get(0); // the free-query thread asks it
        assertEquals(question, query.get("context").getAsString());
        // The tag id is the one the server attaches to this suggestion.
        assertEquals("tag-baking", query.get("tag_id").getAsString());
        // The thread points back to the query that holds the chosen question.
        assertEquals(query.get("id"), server.find("thread", threadId).get("query_id"));
    }

    @Test
    public void inviteFriendsSheetShares() throws Exception {
        TermsActivity host = launch(TermsActivity.class);
        // A one-element array, so the anonymous listener can set a flag the test reads afterwards.
        boolean[] invited = {false};
        host.showBottomSheet(new InviteFriendsBottomSheetDecorator(new InviteFriendsBottomSheetDecorator.InviteDialogListener() {
            @Override public void onInviteClick() { invited[0] = true; }
            @Override public void onResult(Notification n) { }
        }));
        idle();
        // click waits until the sheet's action text shows, then taps it.
        click(host, str(R.string.invite_friends_action));
        assertTrue(invited[0]);
        // The started activity is a chooser, and the share intent is its EXTRA_INTENT.
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(str(R.string.invite_friends_share_message), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quizScoreThenDone() throws Exception {
        com.appsflyer.AppsFlyerLib.getInstance().setDebugLog(true); // AppsFlyer then logs each event it sends
        start();
        EathQuizActivity a = launch(EathQuizActivity.Companion.createIntent(app(), "query-1"));
        View done = a.findViewById(R.id.done_b);
        // The loop answers at most ten questions and stops early as soon as the done button shows.
        for (int q = 0; q < 10 && done.getVisibility() != View.VISIBLE; q++) {
            // A poll that always returns null, used as a 1.5-second wait that keeps the main
            // looper running while the next question animates in.
            poll(() -> null, 1500); // the next question slides in
            // Each question is answered with 9. The tap goes to the text view or its parent,
            // whichever holds the listener.
            View nine = await("digit 9", () -> find(a, "9"));
            (nine.hasOnClickListeners() ? nine : (View) nine.getParent()).performClick();
        }
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Checks that AppsFlyer logged the survey event with the query id, the survey name and the
        // value 9. Backslashes are stripped first because the JSON in the message may be escaped.
        await("score at analytics", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.tag.startsWith("AppsFlyer")
                && l.msg.contains("\"eventName\":\"agent_survey_answered\"") && l.msg.contains("query-1") && l.msg.contains("eath_nps")
                && l.msg.replace("\\", "").contains("\"value\":9")));
    }
}
