/*
 * Lists the callbacks the presenter uses to drive the screen: list display, progress bar and
 * dialog, retry prompt, and the two ways to finish, a picker result or opening a chat.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;

import java.util.List;

public interface SuggestionsView {

    void showSuggestions(List<QuerySuggestion> suggestions);

    void showProgressBar();

    void hideProgressBar();

    void showRetrySnackbar();

    void showProgressDialog();

    void hideProgressDialog();

    void onPickerResult(String title, String tag);

    void openChat(String s);
}
