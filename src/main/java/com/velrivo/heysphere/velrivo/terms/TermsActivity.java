/*
 * Shows the terms screen with a close button, a two-colored info text that opens the full terms in
 * a browser when tapped, and an accept control. Accepting sets RESULT_OK and finishes; closing
 * through the toolbar goes through onBackPressed instead.
 */
package com.velrivo.heysphere.velrivo.terms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.BaseActivity;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

public class TermsActivity extends BaseActivity {

    Toolbar toolbar;
    TextView infoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected fields are set before the base activity
        // restores any state.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout and binding throws if they are missing.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(v -> TermsActivity.this.onBackPressed());

        Spannable wordtoSpan = new SpannableString(getString(R.string.terms_info));
        // Characters 0 to 39 are grey and 40 to 51 blue; the text must be at least 52 characters
        // long or setSpan throws.
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_1)), 0, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        infoTv.setText(wordtoSpan);
        infoTv.setOnClickListener(v -> {
            // ACTION_VIEW leaves the choice of app to the system; with no app able to open the
            // link, startActivity throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://www.app-site.example/terms"));
            this.startActivity(i);
        });
    }

    public void onAcceptClick() {
        // The result is set before finish so the calling activity receives RESULT_OK in its
        // activity result.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
