/*
 * Displays the wait-list invite screen as a passive view driven by an injected presenter. onCreate
 * reads a type and a position from the intent and passes them to the presenter's load. The
 * presenter then calls one show method to set the title, the info text and the sign-in visibility.
 * It also pushes the referral code when the profile arrives. Taps on the code and invite views go
 * to the presenter, which calls back with copy or share. On success, sign-in restarts the task at
 * the home screen.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class WaitListInviteActivity extends BaseActivity implements WaitListInviteView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.info1_tv) TextView info1Tv;
    @BindView(R.id.code_tv) TextView referralCodeTv;
    @BindView(R.id.invite_friend_iv) View inviteIv;
    @BindView(R.id.sign_in_b) Button signInB;

    /**
     * Assigned by AndroidInjection in onCreate before any listener can call it.
     */
    @Inject WaitListInvitePresenter presenter;

    /**
     * type selects the presenter state: 1 is initial, 2 is reopen and 3 is shared thanks. Any
     * other value leaves the layout text unchanged.
     */
    public static Intent newIntent(Context context, int type, int position) {
        Intent intent = new Intent(context, WaitListInviteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    public void showInitialState() {
        titleTv.setText(R.string.wait_list_invite_normal_title);
        info1Tv.setText(R.string.wait_list_invite_first_info);
        // Among the show methods, only this one enables the up arrow. It relies on
        // setSupportActionBar having run in onCreate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        signInB.setVisibility(View.GONE);
    }

    @Override
    public void copyReferralCode(String referralCode) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Referral Code", referralCode);

        // If getSystemService returns null, nothing is copied and no toast appears.
        if(clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.invite_friends_code_copied_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void shareReferralCode(String referralCode) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // A null code shares only the message. A code such as ABC is appended after a single
        // space.
        shareIntent.putExtra(Intent.EXTRA_TEXT, referralCode == null ? getString(R.string.invite_friends_share_message)
                : getString(R.string.invite_friends_share_message) + " " + referralCode);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.invite_friends_share_via)));
    }

    @Override
    public void showSharedThanks(int position) {
        titleTv.setText(R.string.wait_list_invite_thanks_title);
        info1Tv.setText(getString(R.string.wait_list_invite_shared_info, position));
        signInB.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReopenState(int position) {
        titleTv.setText(R.string.wait_list_invite_normal_title);
        info1Tv.setText(getString(R.string.wait_list_invite_reopen_info, position));
        signInB.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 matches onSignInClick. Cancelled or other results keep this screen open.
        if(requestCode == 4 && resultCode == Activity.RESULT_OK) {
            Intent intent = HomeActivity.newIntent(this, 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list_invite);
        ButterKnife.bind(this);
        // The toolbar must become the support action bar before getSupportActionBar is used here
        // and in showInitialState.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        referralCodeTv.setOnClickListener(v -> presenter.onReferralCodeClick());
        inviteIv.setOnClickListener(v -> presenter.onInviteClick());

        Bundle extras = getIntent().getExtras();
        // Without extras, load is never called, so no state is applied and no referral code is
        // requested.
        if(extras != null) {
            int type = extras.getInt("type");
            int position = extras.getInt("position");

            presenter.load(type, position);
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter clear its subscriptions and drop its view before the activity goes
        // away.
        presenter.refresh();
        super.onDestroy();
    }

    @OnClick(R.id.sign_in_b)
    public void onSignInClick() {
        startActivityForResult(new Intent(this, SignInActivity.class), 4);
    }

    @Override
    public void showReferralCode(String referralCode) {
        referralCodeTv.setText(referralCode);
    }
}
