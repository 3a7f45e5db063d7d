/*
 * Exercises the answers, favourites and profile tabs of Home and the screens they open: edit
 * profile, public profile, payouts, payment details and the topic screens. Each test compares what
 * is shown with the records the test server holds. Data is seeded before start() through
 * ExpertClient, using either the device's shadow account or experts logged in by password, so each
 * screen loads already-populated data. Avatar uploads go through the job manager, so a test
 * records the scheduled job ids before saving and runs the new job itself with runNewJob. The list
 * helpers scroll RecyclerViews and reuse HomeJobsTest's text lookup, so rows that start off screen
 * are bound before they are matched.
 */
package com.velrivo.heysphere.velrivo.home;

import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.drawn;
import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.row;
import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.see;
import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.age.AgeActivity;
import com.velrivo.heysphere.velrivo.answers.AnswerViewModel;
import com.velrivo.heysphere.velrivo.answers.AnswersFragment;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;
import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity;
import com.velrivo.heysphere.velrivo.payment.payment_form.fields.PaymentFieldView;
import com.velrivo.heysphere.velrivo.payouts.PayoutDetailActivity;
import com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity;
import com.velrivo.heysphere.velrivo.payouts.view.PayoutItemView;
import com.velrivo.heysphere.velrivo.picker.PickerActivity;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileActivity;
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.zwerl.zwerl.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.ExpertClient;

/** The answers and favourites tabs, the profile tab, edit profile, public profile, payouts and payment details, against the backend stand-in. */
public class ProfileJobsTest extends AppTestSupport {

    /** A one-pixel PNG in the app's cache dir. */
    static File png() throws Exception {
        // Writes the fixed base64 bytes to the same cache file on each call, with flag 0 being
        // Base64.DEFAULT. The one file serves both as a gallery pick and as a camera photo.
        File f = new File(app().getCacheDir(), "avatar.png");
        Files.write(f.toPath(), android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        return f;
    }

    /** The ids of the jobs scheduled so far (the job manager outlives a test's app). */
    static Set<Integer> jobs() {
        // JobManager.instance() throws IllegalStateException while no manager has been created
        // yet. That is read as nothing scheduled, so an empty set is returned.
        try {
            return JobManager.instance().getAllJobRequests().stream().map(JobRequest::getJobId).collect(Collectors.toSet());
        } catch (IllegalStateException notCreated) {
            return new HashSet<>();
        }
    }

    /** Runs the upload job Cloudinary scheduled after the jobs in old, as PlatformJobService does. */
    static void runNewJob(Set<Integer> old) throws Exception {
        // Polls until an id outside old appears and takes the first one the stream yields. If
        // saving scheduled several new jobs, only one of them is run.
        int id = await("upload job", () -> jobs().stream().filter(j -> !old.contains(j)).findFirst().orElse(null));
        // Builds the job proxy helper for this id, takes its pending request and executes it here
        // rather than waiting for a platform scheduler. The upload therefore completes before the
        // test waits for the edit screen to finish.
        JobProxy.Common common = new JobProxy.Common(app(), new JobCat("test"), id);
        common.executeJobRequest(common.getPendingRequest(true, true), null);
    }

    @Test
    public void ownProfileRowsOpenTheirScreens() throws Exception {
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        // Guest is the name the profile shows for a fresh device account with no person details,
        // which also offers the sign-up row.
        see(h, "Guest");
        row(h, str(R.string.first_answer_signup_title));
        assertEquals(SignUpActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void editProfileSavesFieldsAndAvatarThenProfileShowsThem() throws Exception {
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        see(h, "Guest");
        h.findViewById(R.id.edit_b).performClick();
        Intent edit = awaitStarted();
        EditProfileActivity e = launch(edit);
        String[] in = {"Mia", "Lind", "Nurse", "Oslo", "Night shifts"};
        int[] ids = {R.id.first_name_et, R.id.last_name_et, R.id.occupation_et, R.id.location_et, R.id.biography_et};
        for (int i = 0; i < ids.length; i++) ((EditText) e.findViewById(ids[i])).setText(in[i]);
        ((EditText) e.findViewById(R.id.occupation_et)).setText(new String(new char[41]).replace('\0', 'x'));
        assertFalse(e.findViewById(R.id.save_button).isEnabled()); // over 40: no saving
        see(e, app().getString(R.string.edit_profile_maximum_characters, 40));
        ((EditText) e.findViewById(R.id.occupation_et)).setText("Nurse");
        assertTrue(e.findViewById(R.id.save_button).isEnabled());
        // External storage must read as mounted for the image pick. Until camera permission is
        // granted, the tap starts only the permission request and no chooser.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        e.findViewById(R.id.profile_iv).performClick(); // the permissions are asked first
        assertTrue(Arrays.asList(shadowOf(e).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(e).getNextStartedActivityForResult().intent.getAction()); // no picker yet
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        e.findViewById(R.id.profile_iv).performClick();
        // After the grant the tap opens a chooser whose main intent is ACTION_GET_CONTENT. The
        // gallery result points at the cached PNG.
        Intent chooser = await("picker", () -> shadowOf(e).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        // Job ids are recorded just before saving, so runNewJob can tell the upload job from jobs
        // left by earlier tests, since the job manager persists between them.
        Set<Integer> old = jobs();
        click(e, str(R.string.profile_save));
        runNewJob(old);
        await("saved", e::isFinishing);
        JsonObject p = server.findAll("person", "agent_id", me).get(0);
        // Each typed value is checked against the person field at the same index. The biography is
        // stored as about.
        for (int i = 0; i < in.length; i++) assertEquals(in[i], p.get(new String[]{"first_name", "last_name", "occupation", "location", "about"}[i]).getAsString());
        // The uploaded image keeps its .png extension in the stored filename.
        assertTrue(server.find("agent", me).get("cloudinary_image_filename").getAsString().endsWith(".png"));
        // Handing RESULT_OK back to Home for the edit intent makes the profile tab show the saved
        // name and biography.
        shadowOf(h).receiveResult(edit, Activity.RESULT_OK, null);
        see(h, "Mia Lind");
        see(h, "Night shifts");
        h.findViewById(R.id.edit_b).performClick();
        EditProfileActivity e2 = launch(awaitStarted());
        see(e2, "Lind");
        ((EditText) e2.findViewById(R.id.first_name_et)).setText(""); // an empty name is not sent: the name stays
        ((EditText) e2.findViewById(R.id.location_et)).setText("Bergen");
        String avatar = server.find("agent", me).get("cloudinary_image_filename").getAsString();
        e2.findViewById(R.id.profile_iv).performClick(); // now a photo from the camera, written where the picker asked
        Intent ch = await("picker", () -> shadowOf(e2).getNextStartedActivityForResult()).intent;
        // The camera capture is the chooser's first initial intent. Its EXTRA_OUTPUT URI is where
        // the photo file must exist before the chooser returns with no data.
        Uri out = ((Intent) ch.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), Files.readAllBytes(png().toPath()));
        shadowOf(e2).receiveResult(ch, Activity.RESULT_OK, null);
        old = jobs();
        click(e2, str(R.string.profile_save));
        runNewJob(old);
        await("saved again", e2::isFinishing);
        assertEquals("Bergen", server.find("person", p.get("id").getAsString()).get("location").getAsString());
        assertEquals("Mia", server.find("person", p.get("id").getAsString()).get("first_name").getAsString());
        // The second save must store the person's new location, keep the first name and replace
        // the image filename with a new upload's.
        assertNotEquals(avatar, server.find("agent", me).get("cloudinary_image_filename").getAsString());
    }

    @Test
    public void publicProfileFavouriteThenConfirmedUnfavourite() throws Exception {
        String me = start();
        PublicProfileActivity a = launch(PublicProfileActivity.Companion.createIntent(app(), "agent-expert-anna", null));
        see(a, "Anna Novak");
        a.findViewById(R.id.favourite_layout).performClick();
        await("favourite", () -> !server.findAll("expertFavourite", "agent_id", me).isEmpty());
        // Reads the presenter's private user field by reflection. A non-null display name there
        // shows the first tap's result has been applied before the second tap is made.
        java.lang.reflect.Field user = a.presenter.getClass().getDeclaredField("user"); // the favourite's answer reached the screen
        user.setAccessible(true);
        await("favourite answered", () -> ((com.velrivo.heysphere.velrivo.data.model.User) user.get(a.presenter)).getDisplayName() != null);
        a.findViewById(R.id.favourite_layout).performClick();
        // The second tap on a favourited profile opens a confirmation, and only its unfavourite
        // entry deletes the server record.
        row(a, str(R.string.public_profile_unfavourite_dialog_unfavourite));
        await("unfavourite", () -> server.findAll("expertFavourite", "agent_id", me).isEmpty());
        // On back, the result must be RESULT_OK with isFavourited false. The default of true in
        // getBooleanExtra makes a missing extra fail too.
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(false, shadowOf(a).getResultIntent().getBooleanExtra("isFavourited", true));
    }

    /** The row at this position of a list, scrolled to as a user would (once a pending update is laid out). */
    static View rowAt(RecyclerView rv, int position) throws Exception {
        // Scroll and idle are retried inside await, because a view holder exists only once the
        // list has laid out that position. Until then null keeps await polling.
        return await("row " + position, () -> {
            rv.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
            return row == null ? null : row.itemView;
        });
    }

    /** The week rows of the payouts list: each one's texts (its week, its total). */
    static List<List<String>> weeks(RecyclerView rv) throws Exception {
        // Walks every adapter position so rows off screen are bound. Only PayoutItemView rows
        // become weeks, so the load-more row and any other row type are skipped.
        List<List<String>> weeks = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rowAt(rv, i);
            if (v instanceof PayoutItemView) weeks.add(texts(v, new ArrayList<>()));
        }
        return weeks;
    }

    /** The sum of the balance changes in the week "dd/MM/yyyy - dd/MM/yyyy" (it starts at the Sunday's last second). */
    static double total(List<JsonObject> changes, String week) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The day split on " - " gives the older bound first. A change on day D counts only when D
        // is after the first date and not after the second, so the start day itself falls into the
        // older week.
        LocalDate from = LocalDate.parse(week.split(" - ")[0], f), to = LocalDate.parse(week.split(" - ")[1], f);
        return changes.stream().filter(c -> {
            // created_at is an ISO instant, turned into a local date in the default zone before it
            // is compared.
            LocalDate day = Instant.parse(c.get("created_at").getAsString()).atZone(ZoneId.systemDefault()).toLocalDate();
            return day.isAfter(from) && !day.isAfter(to); }).mapToDouble(c -> c.get("confirmed_amount").getAsDouble()).sum();
    }

    static String money(double amount) {
        // Formats through the app's standard money string with a float, so expected totals match
        // the text the screens print.
        return app().getString(R.string.standard_money_amount, (float) amount);
    }

    @Test
    public void payoutsWeeksStepBackAndOpenDetail() throws Exception {
        ExpertClient anna = ExpertClient.login(server, "anna@experts.test", "anna-pass"), ben = ExpertClient.login(server, "ben@experts.test", "ben-pass");
        // The second expert asks with no tag, the first accepts and is voted for, and another
        // device claims the first expert's referral code. This adds today's changes to the seeded
        // older ones.
        String q = ben.ask(null, "Is my screen cracked?").getAsJsonArray("queries").get(0).getAsJsonObject().get("id").getAsString();
        anna.acceptLatest();
        ben.vote(q, "expert", anna.agentId()); // today a vote payout and a referral, besides the seeded older changes
        ExpertClient.shadow(server, deviceId + "r").call("POST", "/v2/referralCodes/ANNA10/referralCodeClaims/", "agent_id=x");
        start();
        SignInActivity s = launch(SignInActivity.Companion.createIntent(app(), true)); // Anna switches to her account
        ((EditText) s.findViewById(R.id.email_et)).setText("anna@experts.test");
        ((EditText) s.findViewById(R.id.password_et)).setText("anna-pass");
        HomeJobsTest.tap(s, R.id.sign_in_b);
        // Sign-in starts splash. Launching it and waiting for its next start completes the switch
        // before payouts load.
        launch(awaitStarted()); // Splash, as Anna
        awaitStarted();
        // The server's balance changes for the signed-in expert are the source of every week's
        // expected total.
        List<JsonObject> changes = server.findAll("alteration", "agent_id", anna.agentId());
        PayoutsActivity a = launch(PayoutsActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        // The list must show exactly four weeks before load more, then exactly eight after it.
        List<List<String>> first = await("four weeks", () -> weeks(rv).size() == 4 ? weeks(rv) : null);
        click(a, str(R.string.payouts_load_more)); // older changes exist: the row loads weeks 5 to 8
        List<List<String>> weeks = await("eight weeks", () -> weeks(rv).size() == 8 ? weeks(rv) : null);
        assertNull(find(a, str(R.string.payouts_load_more))); // none older
        // Loading older weeks appends them and leaves the first four rows unchanged.
        assertEquals(first, weeks.subList(0, 4));
        double[] sums = new double[4]; // over the weeks' detail screens: total, answers, favourites, referrals
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View week = rowAt(rv, i);
            if (!(week instanceof PayoutItemView)) continue;
            List<String> shown = texts(week, new ArrayList<>());
            // Each week row's total must equal the server changes falling in that week, formatted
            // as money.
            assertEquals(money(total(changes, shown.get(0))), shown.get(1));
            week.performClick();
            PayoutDetailActivity d = launch(awaitStarted());
            int[] ids = {R.id.payout_tv, R.id.answers_amount_tv, R.id.favourites_amount_tv, R.id.referral_amount_tv};
            // Drops the first character of each formatted amount before parsing, then adds the
            // amount to that column's running sum over all weeks.
            for (int k = 0; k < ids.length; k++) sums[k] += Double.parseDouble(((TextView) d.findViewById(ids[k])).getText().toString().substring(1));
            // The detail screen repeats the week row's total as its payout figure.
            assertEquals(shown.get(1), ((TextView) d.findViewById(R.id.payout_tv)).getText().toString());
        }
        for (int i = 1; i < weeks.size(); i++) assertEquals(weeks.get(i - 1).get(0).split(" - ")[0], weeks.get(i).get(0).split(" - ")[1]); // each week ends where the newer one starts
        // every change in its week: votes 2.0 + 1.5 (seed) + 0.5 (today), a favourite chat 0.75, referrals 1.0 + 1.0, a community bonus 0.5
        assertEquals(Arrays.asList(money(7.25), money(4.0), money(0.75), money(2.0)), Arrays.stream(sums).mapToObj(ProfileJobsTest::money).collect(Collectors.toList()));
    }

    @Test
    public void paymentDetailsAskForEmailFirst() throws Exception {
        start();
        PaymentDetailActivity a = launch(PaymentDetailActivity.Companion.createIntent(app(), null));
        // With no e-mail on the account, payment details first starts sign-up for a result, and
        // cancelling it finishes the screen.
        Intent signUp = await("sign up", () -> shadowOf(a).getNextStartedActivityForResult()).intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        shadowOf(a).receiveResult(signUp, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    /** Scrolls through the profile list until a row with one of these texts shows, then taps it. */
    static void profileRow(Activity h, String... text) throws Exception {
        // More than 8 items is taken as the sign that the profile rows have loaded, before any
        // scrolling.
        RecyclerView rv = await("profile rows", () -> { RecyclerView r = h.findViewById(R.id.rv); return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 8 ? r : null; });
        row(h, await(String.join("/", text) + " in the profile", () -> {
            // Steps one position at a time and checks every given text after each step, so
            // whichever alternative label shows first is tapped. The pass with i equal to n checks
            // after the last scroll. If none is found, the list goes back to the top and null
            // makes await start over.
            for (int i = 0, n = rv.getAdapter().getItemCount(); i <= n; i++) {
                for (String t : text) if (drawn(h, t) != null) return t;
                rv.scrollToPosition(Math.min(i, n - 1));
                idle();
            }
            rv.scrollToPosition(0);
            return null;
        }));
    }

    /** Types into the payment form field with this label. */
    static void field(Activity a, String label, String value) throws Exception {
        // Climbs to the PaymentFieldView holding the label and types into its field_et, so a label
        // and its input are paired by the row they share.
        View v = see(a, label);
        while (!(v instanceof PaymentFieldView)) v = (View) v.getParent();
        ((EditText) v.findViewById(R.id.field_et)).setText(value);
    }

    @Test
    public void paymentDetailsCreateFromCountryFormThenConfirmPasswordAndUpdate() throws Exception {
        ExpertClient c = ExpertClient.shadow(server, deviceId);
        // An e-mail with password and a date of birth are set before start, so both the e-mail and
        // age checks pass and the country list shows.
        c.call("POST", "/api/me/person/loginPasswords/", "email=mia%40people.test&password=mia-secret&password_confirmation=mia-secret");
        c.call("PATCH", "/v2/me/person/", "date_of_birth=1990-01-01");
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        profileRow(h, str(R.string.profile_earning_payment_detail));
        PaymentDetailActivity a = launch(awaitStarted());
        await("e-mail and age pass", () -> a.findViewById(R.id.payment_detail_container).getVisibility() == View.VISIBLE);
        // Nigeria shows a not-available message and back returns to the country list. United
        // Kingdom opens its form.
        row(a, "Nigeria");
        see(a, "Payouts to Nigeria are not available yet.");
        a.onBackPressed();
        row(a, "United Kingdom");
        see(a, app().getString(R.string.payment_form_title, "United Kingdom"));
        field(a, "Account holder*", "Mia Lind");
        field(a, "Sort code*", "123456");
        assertFalse(a.findViewById(R.id.save_b).hasOnClickListeners()); // a required field is empty: no submit
        // Filling the last required field enables submit, and saving creates the payment info
        // record with the account number.
        field(a, "Account number*", "12345678");
        a.findViewById(R.id.save_b).performClick();
        await("created", a::isFinishing);
        JsonObject info = server.findAll("agentPaymentInfo", "agent_id", me).get(0);
        assertEquals("12345678", info.getAsJsonObject("payment_info").get("account_number").getAsString());
        // Home shows the upload success message once the created details screen has finished.
        see(h, str(R.string.bank_detail_upload_success));
        // Both labels are accepted, because the row may read as update once details exist.
        profileRow(h, str(R.string.profile_earning_payment_detail_update), str(R.string.profile_earning_payment_detail));
        PaymentDetailActivity u = launch(awaitStarted());
        // Existing details make the screen ask for the account password first. A wrong one raises
        // the invalid-password toast, and the right one shows the stored account number for
        // editing.
        EditText pw = await("password", () -> u.findViewById(R.id.password_et));
        pw.setText("not-my-password");
        u.findViewById(R.id.submit_b).performClick();
        await("refused", () -> str(R.string.confirm_password_invalid).equals(ShadowToast.getTextOfLatestToast()));
        pw.setText("mia-secret");
        u.findViewById(R.id.submit_b).performClick();
        see(u, "12345678");
        field(u, "Account holder*", "Mia K. Lind");
        u.findViewById(R.id.save_b).performClick();
        await("updated", u::isFinishing);
        // The update changes the same record, found by its id, rather than creating another.
        assertEquals("Mia K. Lind", server.find("agentPaymentInfo", info.get("id").getAsString()).getAsJsonObject("payment_info").get("account_holder").getAsString());
    }

    @Test
    public void profileRowsOpenInviteSheetPayoutsTopicPickerAndSwitchAccount() throws Exception {
        signUp(deviceId); // switch account is offered to users with an e-mail
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        profileRow(h, str(R.string.profile_earning_bonus));
        assertEquals(PayoutsActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // The add-topics row has a first-time label and a plain one, so both are accepted. With no
        // held topics it opens the picker in application mode.
        profileRow(h, str(R.string.profile_add_topics_first_time), str(R.string.profile_add_topics));
        Intent picker = awaitStarted();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isForApplication", false));
        profileRow(h, "Switch account");
        Intent signIn = awaitStarted();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("switch_account", false));
        // The invite row opens a sheet inside Home rather than a new activity.
        profileRow(h, str(R.string.profile_invite_friends));
        see(h, str(R.string.invite_friends_subtitle));
    }

    @Test
    public void profileAddTopicsWithTopicsOpensMyTopics() throws Exception {
        // Holding a topic makes the add-topics row open MyTopicsActivity instead of the picker.
        follow(deviceId, "tag-android");
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        profileRow(h, str(R.string.profile_add_topics));
        assertEquals(MyTopicsActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Taps the entry with this text in a shown list (a popup menu or a dialog's items). */
    static void pick(Activity a, String text) throws Exception {
        // Climbs until the parent is an AdapterView and clicks through performItemClick at the
        // item's position, because popup and dialog entries take taps through the list's item
        // listener.
        View v = see(a, text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        list.performItemClick(v, list.getPositionForView(v), 0);
        idle();
    }

    static void follow(String deviceId, String tagId) {
        // The tag id is spliced into the JSON text without escaping, so it must not contain a
        // quote.
        ExpertClient.shadow(server, deviceId).call("POST", "/api/me/agentTags/batchCreateOrReset/", new Gson().fromJson("{\"tag_ids\":[\"" + tagId + "\"]}", JsonObject.class));
    }

    static void signUp(String deviceId) {
        // The address is built from deviceId with %40 form-encoding the at sign. The fixed
        // password is shared by every account made this way.
        ExpertClient.shadow(server, deviceId).call("POST", "/api/me/person/loginPasswords/", "email=" + deviceId + "%40people.test&password=pass-word&password_confirmation=pass-word");
    }

    @Test
    public void answersReportWithReasonRealtimeQueryAndAddTopics() throws Exception {
        follow(deviceId, "tag-android");
        String me = start();
        ExpertClient ben = ExpertClient.login(server, "ben@experts.test", "ben-pass");
        // The question's id is kept so the report record can be found by reported_entity_id.
        String q = ben.ask("tag-android", "Is my battery swollen?").getAsJsonArray("queries").get(0).getAsJsonObject().get("id").getAsString();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        View v = see(h, "Is my battery swollen?");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // A long press on the question row opens its menu, where Report and then Spam choose the
        // reason type.
        v.performLongClick();
        pick(h, "Report");
        pick(h, "Spam");
        await("reported", () -> server.findAll("report", "reported_entity_id", q).stream().anyMatch(r -> "spam".equals(r.get("reason_type").getAsString())));
        see(h, str(R.string.answers_reported));
        assertNull(shadowOf(app()).getNextStartedActivity()); // reporting opens no chat
        // The second question is asked only after the queries channel subscription exists, so it
        // can arrive by realtime without a reload.
        await("query broadcasts subscribed", () -> server.isSubscribed("private-queries_proto@"));
        ben.ask("tag-android", "Why does my screen flicker?");
        see(h, "Why does my screen flicker?"); // arrives by realtime
        h.findViewById(R.id.add_topic_b).performClick();
        DialogFragment add = await("add topics dialog", () -> (DialogFragment) h.getSupportFragmentManager().findFragmentByTag("add_topics"));
        ((AlertDialog) add.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent picker = awaitStarted();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isForApplication", false));
    }

    @Test
    public void answersSignedUpExpertJoinsTheQueryChat() throws Exception {
        follow(deviceId, "tag-android");
        signUp(deviceId);
        String me = start();
        String conv = ExpertClient.login(server, "ben@experts.test", "ben-pass").ask("tag-android", "Can I charge overnight?")
                .getAsJsonArray("queries").get(0).getAsJsonObject().get("conversation_id").getAsString();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        // A signed-up account following the tag joins by tapping, which adds it as an attendant of
        // the question's conversation.
        row(h, "Can I charge overnight?");
        assertEquals(ChatActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertTrue(server.findAll("attendant", "agent_id", me).stream().anyMatch(a -> conv.equals(a.get("conversation_id").getAsString())));
    }

    @Test
    public void answersMyRequestsTabJoinsThroughTheRequest() throws Exception {
        follow(deviceId, "tag-android");
        signUp(deviceId);
        ExpertClient.shadow(server, deviceId).call("PATCH", "/v2/me/personMeta", new Gson().fromJson("{\"is_expert\":true}", JsonObject.class));
        String me = start();
        ExpertClient.login(server, "ben@experts.test", "ben-pass").ask("tag-android", "Which charger is safe?");
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        ((TabLayout) h.findViewById(R.id.tab_layout)).getTabAt(1).select();
        row(h, "Which charger is safe?");
        await("chat", () -> { Intent i = shadowOf(app()).getNextStartedActivity(); return i != null && ChatActivity.class.getName().equals(i.getComponent().getClassName()); });
        assertNotNull(server.findAll("connectionRequest", "agent_id", me).get(0).get("replied_at").getAsString()); // joined through the request
    }

    @Test
    public void answersOlderQueriesAndMyRequestsPageInOnScroll() throws Exception {
        follow(deviceId, "tag-android");
        signUp(deviceId);
        ExpertClient.shadow(server, deviceId).call("PATCH", "/v2/me/personMeta", new Gson().fromJson("{\"is_expert\":true}", JsonObject.class));
        start();
        ExpertClient ben = ExpertClient.login(server, "ben@experts.test", "ben-pass");
        // Asks 101 questions, more than one page in either tab, so the oldest question appears
        // only after paging in.
        for (int i = 0; i <= 100; i++) ben.ask("tag-android", "Older question " + i);
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        AnswersFragment f = await("answers", () -> (AnswersFragment) HomeJobsTest.shown(h, "AnswersFragment"));
        RecyclerView rv = f.requireView().findViewById(R.id.rv);
        List<AnswerViewModel> shown = f.getAdapter().getDataSet();
        Supplier<Boolean> oldest = () -> shown.stream().anyMatch(a -> a.getQuestion().equals("Older question 0"));
        for (int page : new int[]{50, 100}) { // a page of recent queries, then of my connection requests
            if (page == 100) ((TabLayout) h.findViewById(R.id.tab_layout)).getTabAt(1).select();
            // The first page must stop at 50 queries in the first tab and at 100 connection
            // requests in the second, with the oldest question not yet shown.
            await("first page", () -> shown.size() == page);
            assertFalse(oldest.get());
            // Scrolls to the last shown item and waits for the data set to grow, repeating until
            // the oldest question arrives. If a scroll loads nothing, the await fails.
            while (!oldest.get()) {
                int n = shown.size();
                rv.scrollToPosition(n - 1);
                await("older page", () -> shown.size() > n);
            }
        }
    }

    @Test
    public void favouritesSecondPageShowsThenRemove() throws Exception {
        ExpertClient mine = ExpertClient.shadow(server, deviceId);
        // Thirteen favourites, one more than the first page of 12.
        for (int i = 0; i < 13; i++) mine.favourite(ExpertClient.shadow(server, deviceId + i).agentId(), null);
        String me = start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 2));
        RecyclerView rv = await("first page", () -> {
            Fragment f = HomeJobsTest.shown(h, "FavouritesFragment");
            RecyclerView r = f == null ? null : f.requireView().findViewById(R.id.rv);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null; });
        assertEquals(12, rv.getAdapter().getItemCount());
        // Reaching the twelfth row loads the second page with the thirteenth.
        rv.scrollToPosition(11);
        await("second page", () -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(0);
        // The first row's options menu offers remove, which deletes one favourite on the server
        // and drops the list back to 12.
        View options = await("a row", () -> rv.getChildCount() > 0 ? rv.getChildAt(0).findViewById(R.id.options_iv) : null);
        options.performClick();
        pick(h, str(R.string.favourite_tab_remove));
        await("removed", () -> server.findAll("expertFavourite", "agent_id", me).size() == 12);
        await("row gone", () -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void paymentDetailsAgeGateThenCountries() throws Exception {
        signUp(deviceId); // an e-mail but no date of birth
        start();
        PaymentDetailActivity a = launch(PaymentDetailActivity.Companion.createIntent(app(), null));
        Intent age = await("age screen", () -> shadowOf(a).getNextStartedActivityForResult()).intent;
        assertEquals(AgeActivity.class.getName(), age.getComponent().getClassName());
        // The payment container stays hidden until the age screen returns RESULT_OK, after which
        // the country list shows.
        assertEquals(View.GONE, a.findViewById(R.id.payment_detail_container).getVisibility());
        shadowOf(a).receiveResult(age, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.payment_detail_container).getVisibility());
        see(a, "Germany");
    }

    @Test
    public void favouritesTabListsAndOpensChat() throws Exception {
        ExpertClient mine = ExpertClient.shadow(server, deviceId);
        mine.favourite("agent-expert-anna", null);
        ExpertClient ben = ExpertClient.login(server, "ben@experts.test", "ben-pass");
        // The second expert favourites this device's account. That creates an attendant record,
        // whose conversation is used to send a message.
        String favId = ben.favourite(mine.agentId(), null).get("id").getAsString();
        String conv = server.findAll("attendant", "parent_id", favId).get(0).get("conversation_id").getAsString();
        ben.say(conv, "Happy to help with your sourdough any time."); // a message in a favourite chat stays a message
        assertTrue(server.findAll("query", "conversation_id", conv).isEmpty());
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 2));
        see(h, "Ben Okafor"); // Ben favourited this user: the row names Ben, with his last message
        see(h, "Happy to help with your sourdough any time.");
        row(h, "Anna Novak");
        assertEquals(ChatActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void answersTabListsQueryAndTapStartsFirstAnswer() throws Exception {
        ExpertClient.shadow(server, deviceId).call("POST", "/api/me/agentTags/batchCreateOrReset/",
                new Gson().fromJson("{\"tag_ids\":[\"tag-android\"]}", JsonObject.class));
        start();
        ExpertClient.login(server, "ben@experts.test", "ben-pass").ask("tag-android", "Why does my phone get hot?");
        HomeActivity h = launch(HomeActivity.newIntent(app(), 3));
        row(h, "Why does my phone get hot?"); // a first answer starts with the first-answer onboarding
        see(h, str(R.string.first_answer_onboarding_1_title));
        Intent signUp = null;
        // Taps next up to five times, waiting a second after each tap, until some activity starts.
        // If none does, signUp stays null and getComponent throws.
        for (int page = 0; page < 5 && signUp == null; page++) {
            click(h, str(R.string.first_answer_onboarding_next));
            signUp = poll(() -> shadowOf(app()).getNextStartedActivity(), 1000);
        }
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
    }
}
