/*
 * Turns API suggestions into QuerySuggestion items for the view and decides what a tap does.
 * fetchSuggestions loads the list from the API service off the main thread, delivers it on the
 * main thread, and shows a retry bar on failure. onSuggestionsLoaded converts a list passed in and
 * sets a flag. selectSuggestion reads that flag to either return the pick to the caller or send it
 * through the tag repository to get a chat id. All subscriptions share one CompositeDisposable
 * that refresh clears.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import android.util.Log;

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuerySuggestion;
import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.api.SphereApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsPresenterImpl implements SuggestionsPresenter {

    private static final String TAG = "SuggestionsPresenter";

    private SuggestionsView view;
    private SphereApiService repository;
    private TagRepository db;
    private CompositeDisposable disposables;

    /**
     * Set only by onSuggestionsLoaded and never reset; fetchSuggestions leaves it false.
     */
    private boolean suggestionsLoaded;

    public SuggestionsPresenterImpl(SuggestionsView view, SphereApiService repository, TagRepository db) {
        this.view = view;
        this.repository = repository;
        this.db = db;
        disposables = new CompositeDisposable();
    }

    public void fetchSuggestions() {
        view.showProgressBar();
        // Each API suggestion becomes a QuerySuggestion from its question and tag id, and the
        // results are gathered into one list. An empty response therefore still shows an empty
        // list, which is just the header row.
        disposables.add(repository.getQuerySuggestions()
                .flatMapIterable(suggestions -> suggestions)
                .flatMap(suggestion -> Observable.just(new QuerySuggestion(suggestion.getQuestion(), suggestion.getTagId())))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(querySuggestions -> {
                    view.showSuggestions(querySuggestions);
                    view.hideProgressBar();
                }, throwable -> {
                    view.hideProgressBar();
                    view.showRetrySnackbar();
                    Log.e(TAG, "init1: " + throwable.toString());
                }));
    }

    @Override
    public void retry() {
        fetchSuggestions();
    }

    @Override
    public void onSuggestionsLoaded(List<ApiQuerySuggestion> suggestions) {
        suggestionsLoaded = true;
        List<QuerySuggestion> querySuggestions = new ArrayList<>();
        for (ApiQuerySuggestion s : suggestions)
            querySuggestions.add(new QuerySuggestion(s.getQuestion(), s.getTagId()));
        view.showSuggestions(querySuggestions);
    }

    // Suggestions handed in by the caller open a chat; fetched ones go back to the picker
    @Override
    public void selectSuggestion(QuerySuggestion suggestion) {
        if (!suggestionsLoaded)
            view.onPickerResult(suggestion.getSuggestion(), suggestion.getTagId());
        else
            search(suggestion.getTagId(), suggestion.getSuggestion());
    }

    @Override
    public void refresh() {
        // Clearing disposes any running fetch or chat lookup, so their callbacks no longer reach
        // the view; the container stays usable for later calls.
        disposables.clear();
    }

    /**
     * selectSuggestion passes the tag id as query and the suggestion text as label.
     */
    private void search(String query, String label) {
        view.showProgressDialog();
        SuggestionsPresenterImpl self = this;
        // On success the dialog closes and the chat opens with the returned id; on failure the
        // dialog only closes and the error is logged, leaving the user on this screen.
        disposables.add(db.sendMacro(query, label).subscribe(
                chatId -> {
                    self.view.hideProgressDialog();
                    self.view.openChat(chatId);
                }, throwable -> {
                    self.view.hideProgressDialog();
                    Log.e(TAG, throwable.toString());
                }));
    }
}
