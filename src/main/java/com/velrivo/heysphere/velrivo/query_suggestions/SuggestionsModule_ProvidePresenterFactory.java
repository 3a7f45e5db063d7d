package com.velrivo.heysphere.velrivo.query_suggestions;

import com.velrivo.heysphere.velrivo.repository.local.Db;
import com.velrivo.heysphere.velrivo.api.SphereApiService;

import d.a.c_2;
import d.a.g_2;

public final class SuggestionsModule_ProvidePresenterFactory implements c_2<SuggestionsPresenter> {

    public static SuggestionsPresenter providePresenter(SuggestionsModule instance, SuggestionsView suggestionsView, SphereApiService sphereApiService, Db db) {
        // The message states the rule this binding relies on: providePresenter must never return
        // null.
        return g_2.a(instance.providePresenter(suggestionsView, sphereApiService, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
