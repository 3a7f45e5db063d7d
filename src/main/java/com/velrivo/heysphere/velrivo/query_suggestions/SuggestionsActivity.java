/*
 * Shows a list of suggested queries and sends the picked one either back to the caller or on into
 * a chat. The activity is the view for a presenter that it gets by injection before anything else
 * runs. onCreate either hands the presenter a suggestion list passed in the intent or asks it to
 * fetch one. Row taps go from the adapter to onSuggestionSelected and on to the presenter. The
 * presenter then calls back showSuggestions, the progress and retry methods, and finally
 * onPickerResult or openChat, each of which ends the activity.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.velrivo.heysphere.velrivo.BaseActivity;
import com.velrivo.heysphere.velrivo.chat.ChatActivity;
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuerySuggestion;
import com.velrivo.heysphere.velrivo.picker.PickerActivity;
import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;
import com.velrivo.heysphere.velrivo.query_suggestions.views.QuerySuggestionsView;
import com.zwerl.zwerl.R;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsActivity extends BaseActivity implements SuggestionsView, QuerySuggestionsView.SuggestionSelectedListener {

    /**
     * These four view fields are package-visible so the view binder can assign them in
     * ButterKnife.bind and null them on unbind.
     */
    RecyclerView rv;
    View topLayout;
    ProgressBar progressBar;
    Toolbar toolbar;

    /**
     * Set by the members injector during AndroidInjection.inject; it is null until then.
     */
    SuggestionsPresenter presenter;
    private SuggestionsAdapter adapter;
    private ProgressDialog progressDialog;

    @Override
    public void showSuggestions(List<QuerySuggestion> suggestions) {
        // A new adapter is built on every call, with this activity as the listener, so taps on any
        // row reach onSuggestionSelected.
        adapter = new SuggestionsAdapter(suggestions, this);
        rv.setAdapter(adapter);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRetrySnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until the user acts; the Retry action asks the
        // presenter to fetch again.
        Snackbar snackbar = Snackbar.make(topLayout, R.string.something_wrong, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, view ->
        {
            presenter.retry();
        });
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before the presenter calls below, or
        // presenter would still be null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        // Binding needs the inflated layout, so it must follow setContentView; it fills toolbar,
        // rv, topLayout and progressBar.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.picker_loading_chat));
        // Not cancelable, so it stays up until hideProgressDialog dismisses it once the chat
        // lookup succeeds or fails.
        progressDialog.setCancelable(false);

        // A list under the "suggestions" extra is shown as is; without extras or without that key,
        // the presenter loads the list itself.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<ApiQuerySuggestion> suggestions = extras.getParcelableArrayList("suggestions");
            if (suggestions != null)
                presenter.onSuggestionsLoaded(suggestions);
            else
                presenter.fetchSuggestions();
        } else
            presenter.fetchSuggestions();
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onSuggestionSelected(QuerySuggestion querySuggestion) {
        presenter.selectSuggestion(querySuggestion);
    }

    @Override
    public void onPickerResult(String title, String tag) {
        // The caller gets RESULT_OK with an intent carrying the title and tag built by
        // PickerActivity.
        setResult(RESULT_OK, PickerActivity.Companion.createResultIntent(title, tag));
        finish();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openChat(String chatId) {
        // The chat is started first, then this activity ends with RESULT_OK and no result data.
        ThreadFilter.Query threadQuery = new ThreadFilter.Query(chatId);
        startActivity(ChatActivity.companion.newIntent(this, threadQuery, null));
        setResult(RESULT_OK);
        finish();
    }
}
