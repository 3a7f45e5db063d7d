/*
 * Supplies the suggestions view by taking the activity from its provider and passing it through
 * the module's provideView. A null result is refused.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestionsModule_ProvideViewFactory implements Factory<SuggestionsView> {
    private final SuggestionsModule module;
    private final Provider<SuggestionsActivity> activityProvider;

    public SuggestionsModule_ProvideViewFactory(SuggestionsModule module, Provider<SuggestionsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public SuggestionsView get() {
        return provideView(module, activityProvider.get());
    }


    public static SuggestionsView provideView(SuggestionsModule instance, SuggestionsActivity suggestionsActivity) {
        // Fails with an exception instead of returning null if the module's method yields null.
        return Preconditions.checkNotNull(instance.provideView(suggestionsActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
