/*
 * A screen for entering a six-character referral code, one character per EditText, and redeeming
 * it. The injected presenter owns the code. Per-field text watchers report each character with its
 * slot, the presenter tells the activity to colour the redeem button, and redeem sends the code.
 * On success the activity returns the referral id as its result, and a non-cancelable progress
 * dialog covers the request.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.zwerl.zwerl.R;

public class ReferralActivity extends BaseActivity implements ReferralView {
    Toolbar toolbar;

    Button redeemB;

    TextView infoTv;

    EditText char1Et;

    EditText char2Et;

    EditText char3Et;

    EditText char4Et;

    EditText char5Et;

    EditText char6Et;

    ReferralPresenter presenter;

    private ProgressDialog progressDialog;

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ReferralActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so presenter is set before anything later in onCreate uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_referral);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The button stays clickable even while grey, and the presenter ignores redeem until all
        // six slots are filled.
        redeemB.setOnClickListener(v -> presenter.redeem());

        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by the user while the claim is in flight. Only
        // hideProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.referral_progress));

        // Focus and a forced soft keyboard are put on the first field so typing can start at once,
        // and the window mode asks to keep the keyboard visible.
        char1Et.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .showSoftInput(char1Et, InputMethodManager.SHOW_FORCED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        getScreenName();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A missing type key reads as 0, which matches neither special case. The type still
            // reaches the presenter, which handles type 1 separately.
            int type = extras.getInt("type");
            if (type == 2) {
                infoTv.setText(R.string.referral_info_queue);
            }
            presenter.initWithType(type);
        }
    }

    // Moves focus back on delete in an empty field and forwards typed characters to the presenter
    private void getScreenName() {
        char2Et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && char2Et.getText().length() == 0) {
                char1Et.requestFocus();
            }
            // Returning false lets the delete key still reach the field's normal handling after
            // focus moves back.
            return false;
        });

        char3Et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && char3Et.getText().length() == 0) {
                char2Et.requestFocus();
            }
            return false;
        });

        char4Et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && char4Et.getText().length() == 0) {
                char3Et.requestFocus();
            }
            return false;
        });

        char5Et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && char5Et.getText().length() == 0) {
                char4Et.requestFocus();
            }
            return false;
        });

        char6Et.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && char6Et.getText().length() == 0) {
                char5Et.requestFocus();
            }
            return false;
        });

        // Each field gets its own watcher. The sixth watcher reports slot 5, both when it is
        // filled with one character and when it is cleared, and on clear it moves focus to the
        // fifth field.
        char1Et.addTextChangedListener(new Char1TextWatcher(this));

        char2Et.addTextChangedListener(new Char2TextWatcher(this));

        char3Et.addTextChangedListener(new Char3TextWatcher(this));

        char4Et.addTextChangedListener(new Char4TextWatcher(this));

        char5Et.addTextChangedListener(new Char5TextWatcher(this));

        char6Et.addTextChangedListener(new Char6TextWatcher(this));
    }

    @Override
    public void setRedeemDisabled() {
        redeemB.setTextColor(ContextCompat.getColor(this, R.color.grey_disable));
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRedeemEnabled() {
        redeemB.setTextColor(ContextCompat.getColor(this, R.color.blue));
    }

    @Override
    public void finishWithReferralId(String id) {
        Intent intent = new Intent();
        intent.putExtra("referralId", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideKeyboard() {
        // The window token comes from whichever view has focus, so with nothing focused the
        // keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before leaving, since it was forced visible when the screen
        // started.
        this.hideKeyboard();
        super.onBackPressed();
    }
}
