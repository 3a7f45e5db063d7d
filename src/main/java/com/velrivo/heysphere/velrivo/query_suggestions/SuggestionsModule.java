/*
 * Supplies the suggestions screen's presenter and view. The activity itself serves as the view,
 * and the presenter is built around that view, the API service and the tag repository.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.api.SphereApiService;

public class SuggestionsModule {

    SuggestionsPresenter providePresenter(SuggestionsView suggestionsView, SphereApiService sphereApiService, TagRepository db) {
        return new SuggestionsPresenterImpl(suggestionsView, sphereApiService, db);
    }

    /**
     * Returning the activity means every presenter call on the view lands on the running
     * SuggestionsActivity.
     */
    SuggestionsView provideView(SuggestionsActivity suggestionsActivity) {
        return suggestionsActivity;
    }
}
