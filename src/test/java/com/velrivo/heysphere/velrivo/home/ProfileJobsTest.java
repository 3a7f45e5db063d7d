package com.velrivo.heysphere.velrivo.home;

import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.row;
import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.see;
import static com.velrivo.heysphere.velrivo.home.HomeJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrivo.heysphere.velrivo.AppTestSupport;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.payment.PaymentDetailActivity;
import com.velrivo.heysphere.velrivo.payouts.PayoutDetailActivity;
import com.velrivo.heysphere.velrivo.payouts.payouts.PayoutsActivity;
import com.velrivo.heysphere.velrivo.profile.public_profile.PublicProfileActivity;
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity;
import com.zwerl.zwerl.R;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import stubs.backend.ExpertClient;

/** Issue 13: the profile tab, public profile, payouts and payment details, against the backend stand-in. */
public class ProfileJobsTest extends AppTestSupport {

    @Test
    public void ownProfileRowsOpenTheirScreens() throws Exception {
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 4));
        see(h, "Guest");
        row(h, str(R.string.first_answer_signup_title));
        assertEquals(SignUpActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void publicProfileFavouriteThenConfirmedUnfavourite() throws Exception {
        String me = start();
        PublicProfileActivity a = launch(PublicProfileActivity.Companion.createIntent(app(), "agent-expert-anna", null));
        see(a, "Anna Novak");
        a.findViewById(R.id.favourite_layout).performClick();
        await("favourite", () -> !server.findAll("expertFavourite", "agent_id", me).isEmpty());
        a.findViewById(R.id.favourite_layout).performClick();
        row(a, str(R.string.public_profile_unfavourite_dialog_unfavourite));
        await("unfavourite", () -> server.findAll("expertFavourite", "agent_id", me).isEmpty());
        a.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(false, shadowOf(a).getResultIntent().getBooleanExtra("isFavourited", true));
    }

    @Test
    public void payoutsWeeksStepBackAndOpenDetail() throws Exception {
        start();
        PayoutsActivity a = launch(PayoutsActivity.class);
        see(a, str(R.string.payout_outstanding_balance_info));
        await("two weeks", () -> texts(a).stream().filter(t -> t.matches(".+ - .+")).count() >= 2);
        List<String> weeks = texts(a).stream().filter(t -> t.matches(".+ - .+")).collect(Collectors.toList());
        assertEquals(weeks.get(0).split(" - ")[0], weeks.get(1).split(" - ")[1]); // each week ends where the newer one starts
        row(a, weeks.get(1));
        assertEquals(PayoutDetailActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void paymentDetailsAskForEmailFirst() throws Exception {
        start();
        PaymentDetailActivity a = launch(PaymentDetailActivity.Companion.createIntent(app(), null));
        Intent signUp = await("sign up", () -> shadowOf(a).getNextStartedActivityForResult()).intent;
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        shadowOf(a).receiveResult(signUp, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void favouritesTabListsAndOpensChat() throws Exception {
        ExpertClient.shadow(server, deviceId).favourite("agent-expert-anna", null);
        start();
        HomeActivity h = launch(HomeActivity.newIntent(app(), 2));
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
        for (int page = 0; page < 5 && signUp == null; page++) {
            click(h, str(R.string.first_answer_onboarding_next));
            signUp = poll(() -> shadowOf(app()).getNextStartedActivity(), 1000);
        }
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
    }
}
