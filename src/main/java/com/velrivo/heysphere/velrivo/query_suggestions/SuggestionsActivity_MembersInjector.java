package com.velrivo.heysphere.velrivo.query_suggestions;

import d.b_2;

public final class SuggestionsActivity_MembersInjector implements b_2<SuggestionsActivity> {

    /**
     * Writes the field directly, so SuggestionsActivity.presenter must be visible within this
     * package.
     */
    public static void injectPresenter(SuggestionsActivity instance, SuggestionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
