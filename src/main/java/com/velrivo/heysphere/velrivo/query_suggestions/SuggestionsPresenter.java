/*
 * Declares the presenter's actions: load a list, either passed in or fetched, then act on the
 * suggestion the user taps. refresh comes from Refreshable.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuerySuggestion;
import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;

import java.util.List;

public interface SuggestionsPresenter extends Refreshable {

    /**
     * The outcome depends on which load method ran first, since that decides whether the tap
     * returns to the picker or opens a chat.
     */
    void selectSuggestion(QuerySuggestion querySuggestion);

    void onSuggestionsLoaded(List<ApiQuerySuggestion> suggestions);

    void fetchSuggestions();

    void retry();
}
