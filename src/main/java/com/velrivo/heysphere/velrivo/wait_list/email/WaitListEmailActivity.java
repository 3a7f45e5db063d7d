/*
 * Screen for entering the wait-list e-mail: the send button hands the field's text to the
 * presenter, which answers through the view methods here to show or hide a blocking progress
 * dialog, show an error toast or open the thanks screen.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.wait_list.email_thanks.WaitListEmailThanksActivity;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

/**
 * Asks for the e-mail that joins the wait list; on success the thanks screen shows the position.
 */
public class WaitListEmailActivity extends BaseActivity implements WaitListEmailView {

    WaitListEmailPresenter presenter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the presenter field is set before anything
        // uses it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_list_email);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog stays up until hideLoading dismisses it.
        progressDialog.setCancelable(false);

        EditText emailEt = findViewById(R.id.email_et);
        // The text is read when the button is tapped, not when the listener is set.
        findViewById(R.id.send_b).setOnClickListener(v -> presenter.submit(emailEt.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        presenter.refresh();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showError(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openThanks(int position) {
        startActivity(WaitListEmailThanksActivity.newIntent(this, position));
        // Finishing removes this screen, so going back from the thanks screen does not return
        // here.
        finish();
    }
}
