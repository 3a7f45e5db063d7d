/*
 * Builds a presenter on demand by pulling the view, API service and tag repository from their
 * providers and passing them to the module's providePresenter. A null result is refused.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.api.SphereApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsModule_ProvidePresenterFactory implements Factory<SuggestionsPresenter> {
    private final SuggestionsModule module;
    private final Provider<SuggestionsView> viewProvider;
    private final Provider<SphereApiService> apiProvider;
    private final Provider<TagRepository> dbProvider;

    public SuggestionsModule_ProvidePresenterFactory(SuggestionsModule module, Provider<SuggestionsView> viewProvider,
            Provider<SphereApiService> apiProvider, Provider<TagRepository> dbProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.apiProvider = apiProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SuggestionsPresenter get() {
        // Each get() pulls fresh values from all three providers and goes through the module,
        // which builds a new SuggestionsPresenterImpl each time.
        return providePresenter(module, viewProvider.get(), apiProvider.get(), dbProvider.get());
    }


    public static SuggestionsPresenter providePresenter(SuggestionsModule instance, SuggestionsView suggestionsView, SphereApiService sphereApiService, TagRepository db) {
        // checkNotNull throws with this message if the module returns null, so callers never
        // receive a null presenter.
        return Preconditions.checkNotNull(instance.providePresenter(suggestionsView, sphereApiService, db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
