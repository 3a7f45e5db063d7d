/*
 * Injects a SuggestionsActivity by taking a presenter from the provider and assigning it straight
 * into the activity's package-visible presenter field.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsActivity_MembersInjector implements MembersInjector<SuggestionsActivity> {
    private final Provider<SuggestionsPresenter> presenterProvider;

    public SuggestionsActivity_MembersInjector(Provider<SuggestionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SuggestionsActivity instance) {
        // Each call asks the provider again, so whether instances are shared depends on that
        // provider.
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(SuggestionsActivity instance, SuggestionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
