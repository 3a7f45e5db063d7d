package com.velrivo.heysphere.velrivo.wait_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.home.HomeActivity;
import com.velrivo.heysphere.velrivo.referral_code.ReferralActivity;
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity;
import com.velrivo.heysphere.velrivo.wait_list.email.WaitListEmailActivity;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

/**
 * Landing screen for users not yet on the wait list: joining goes on to the e-mail screen, and an
 * existing account can sign in instead.
 */
public class WaitListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list);

        findViewById(R.id.action_layout).setOnClickListener(
                v -> startActivity(new Intent(this, WaitListEmailActivity.class)));
        findViewById(R.id.sign_in_b).setOnClickListener(
                v -> startActivityForResult(new Intent(this, SignInActivity.class), 4));
        // The referral code screen in its wait-list form (type 2: a friend's code skips the line).
        findViewById(R.id.referral_tv).setOnClickListener(
                v -> startActivity(ReferralActivity.createIntent(this, 2)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            Intent intent = HomeActivity.newIntent(this, 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
