/*
 * Shows a thank-you screen with the user's wait-list position, taken from the launching intent and
 * formatted into the info text. The action view opens the invite screen as type 1 with the same
 * position. The sign-in button opens sign-in for a result. A successful result replaces the whole
 * task with the home screen.
 */
package com.velrivo.heysphere.velrivo.wait_list.email_thanks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivity;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

public class WaitListEmailThanksActivity extends BaseActivity {

    @BindView(R.id.info_tv) TextView infoTv;

    /**
     * Stays zero when the intent has no extras, and the info text then keeps its layout value.
     */
    private int position;

    public static Intent newIntent(Context context, int position) {
        Intent intent = new Intent(context, WaitListEmailThanksActivity.class);
        intent.putExtra("position", position);
        return intent;
    }

    @OnClick(R.id.action_layout)
    public void onActionClick() {
        // Type 1 makes the invite presenter show its initial state.
        startActivity(WaitListInviteActivity.newIntent(this, 1, position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 matches onSignInClick. A cancelled result or any other code leaves this
        // screen open.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Intent intent = HomeActivity.newIntent(this, 4);
            // Clearing the task removes this screen from the back stack, so back cannot return to
            // it after sign-in.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as dagger.android requires.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list_email_thanks);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            position = extras.getInt("position");
            // For example, position 42 becomes the format argument of wait_list_email_thanks_info.
            infoTv.setText(getString(R.string.wait_list_email_thanks_info, position));
        }
    }

    @OnClick(R.id.sign_in_b)
    public void onSignInClick() {
        startActivityForResult(new Intent(this, SignInActivity.class), 2);
    }
}
